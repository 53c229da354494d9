/*
 * Shows an exit screen that lists other apps fetched from a server. On every resume it checks
 * connectivity and either warns, or starts LoadAppsTask. That task posts this app's package name
 * to the URL from SplashActivity.stringWorldMediaBack, parses the JSON reply into SelectionState
 * items (skipping this app), shuffles them, and sends message 0 to messageHandler. The handler
 * then binds the shuffled list to the grid on the UI thread. The yes button and Back end the whole
 * process, and the close button returns to HomeActivity. The lists and serverResponse are activity
 * fields written from the background task and read on the UI thread.
 */
package world.media.wave.beat.videomaker.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.listeners.ActivityExitDismissListener;
import app.listeners.ActivityExitItemClickListener;
import app.media.picker.SelectionState;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.SplashActivity;

@SuppressLint(value={"NewApi"})
public class Activity_Exit
        extends Activity {
    public ImageView yesButton;
    public ImageView closeButton;
    public GridView exitGrid;
    // Filled by fetchAppList in server order. randomApps holds the shuffled copy that the grid
    // shows.
    public ArrayList<SelectionState> allApps = new ArrayList();
    public ArrayList<SelectionState> randomApps = new ArrayList();
    // Indices of allApps already placed into randomApps during the shuffle.
    public ArrayList<Integer> randomIndices;
    public Context activityContext;
    // Raw body of the last response. It keeps its earlier value, or null, if a request throws.
    public String serverResponse;
    public String serverUrl;
    public String packageName;
    // One holder slot shared by all cells: getView points it at the current cell's holder before
    // each use.
    public AppViewHolder viewHolder;
    // Created on the main thread, so handleMessage runs on the UI thread. Message 0 binds the
    // grid, and 99 from a failed task matches no case and changes nothing.
    public Handler messageHandler = new Handler(){

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0: {
                    // With an empty shuffled list the grid keeps whatever adapter it already had.
                    if (Activity_Exit.this.randomApps.size() <= 0) break;
                    ArrayList<SelectionState> appsList = Activity_Exit.this.randomApps;
                    if (appsList.size() >= 0) {
                        Activity_Exit.this.exitGrid = (GridView)Activity_Exit.this.findViewById(R.id.gridView_exit);
                        AppListAdapter adapter = new AppListAdapter(Activity_Exit.this, R.layout.exit_link_listitem, appsList);
                        Activity_Exit.this.exitGrid.setAdapter(adapter);
                        Activity_Exit.this.exitGrid.setOnItemClickListener(new ActivityExitItemClickListener(Activity_Exit.this, appsList));
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        this.serverUrl = SplashActivity.stringWorldMediaBack();
        // Counts as online only when an active network exists and reports connecting, available
        // and connected. A null network info means offline.
        boolean internetFlag = ((ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null && ((ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnectedOrConnecting() && ((ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isAvailable() && ((ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnected();
        if (internetFlag) {
            if (this.allApps.size() != 0 && this.randomApps.size() != 0) {
                // New lists instead of clearing: the shown grid and its click listener keep the
                // old list until the new one arrives.
                this.allApps = new ArrayList();
                this.randomApps = new ArrayList();
            }
            // Each resume starts a fresh task, and the network work runs off the UI thread.
            new LoadAppsTask().execute(new Void[0]);
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Alert !");
            alertDialog.setMessage((CharSequence)"Please Connect Internet !!!!");
            alertDialog.setCancelable(false);
            alertDialog.setButton("OK", new ActivityExitDismissListener(this, alertDialog));
            alertDialog.show();
        }
    }

    // Back leaves the app entirely: the task goes to the background and the process is killed.
    public void onBackPressed() {
        super.onBackPressed();
        this.moveTaskToBack(true);
        Process.killProcess(Process.myPid());
        System.exit(0);
        this.finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the exit layout fills the screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.exit_link_layout);
        this.activityContext = this;
        this.yesButton = (ImageView)this.findViewById(R.id.yes);
        this.closeButton = (ImageView)this.findViewById(R.id.close);
        this.yesButton.setOnClickListener(new View.OnClickListener(){

            // Same exit path as Back: background the task, then kill the process.
            public void onClick(View arg0) {
                Activity_Exit.this.moveTaskToBack(true);
                Process.killProcess(Process.myPid());
                System.exit(0);
                Activity_Exit.this.finish();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener(){

            // Returns to the home screen and removes this exit screen from the stack.
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Exit.this.getApplicationContext(), HomeActivity.class);
                Activity_Exit.this.startActivity(intent);
                Activity_Exit.this.finish();
            }
        });
    }

    // Posts this app's package name to the server and collects the other apps it lists
    public static void fetchAppList(Activity_Exit ce) {
        String url = ce.serverUrl;
        // With an empty URL no request is made and allApps is left unchanged.
        if (!url.equals("")) {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            // Lifts StrictMode limits for the calling thread so the blocking HTTP call below is
            // not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpPost httppost = new HttpPost(url);
            try {
                // Only one form field is sent: packagename, set to this app's package.
                ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>(3);
                nameValuePairs.add(new BasicNameValuePair("packagename", ce.activityContext.getPackageName()));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                try {
                    HttpResponse response = httpclient.execute(httppost);
                    ce.serverResponse = EntityUtils.toString(response.getEntity());
                }
                catch (Exception e) {
                    e.toString();
                }
                // Expects an object whose data array holds items with AppName, PkgName and
                // AppIcon. A missing key throws JSONException, ending the loop but keeping the
                // apps already added.
                JSONArray jArray = new JSONObject(ce.serverResponse).getJSONArray("data");
                for (int i = 0; i < jArray.length(); ++i) {
                    JSONObject jObject = jArray.getJSONObject(i);
                    String appName = jObject.getString("AppName");
                    String link = jObject.getString("PkgName");
                    String icon = jObject.getString("AppIcon");
                    ce.packageName = ce.getApplicationContext().getPackageName().trim();
                    // Leaves this app itself out of the list.
                    if (link.equals(ce.packageName)) continue;
                    SelectionState app = new SelectionState();
                    // SelectionState fields are reused: name holds the app name, folder the
                    // package name, and sortKey the icon string that getView passes to Glide.
                    app.name = appName;
                    app.folder = link;
                    app.sortKey = icon;
                    ce.allApps.add(app);
                }
            }
            catch (JSONException e) {
                e.toString();
            }
            catch (IOException e) {
                e.toString();
            }
        }
    }

    // Caches one grid cell's views. It is stored as the cell's tag so recycled cells skip
    // findViewById.
    public static class AppViewHolder {
        public ImageView icon;
        public TextView name;
        public CardView card;
    }

    // Binds each SelectionState to a grid cell, with an icon, a name and an alternating card
    // colour.
    public class AppListAdapter
            extends ArrayAdapter<SelectionState> {
        public int layoutResId;
        public Context context;
        public ArrayList<SelectionState> items = new ArrayList();

        public AppListAdapter(Context context2, int layoutResId, ArrayList<SelectionState> exitApps) {
            super(context2, layoutResId, exitApps);
            this.layoutResId = layoutResId;
            this.context = context2;
            this.items = exitApps;
        }

        public View getView(int position, View view, ViewGroup parent) {
            // Inflates only when the grid offers no recycled view. Otherwise it reuses the holder
            // saved in the tag.
            if (view == null) {
                view = ((Activity)this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
                Activity_Exit.this.viewHolder = new AppViewHolder();
                Activity_Exit.this.viewHolder.icon = (ImageView)view.findViewById(R.id.exit_page_appicon);
                Activity_Exit.this.viewHolder.name = (TextView)view.findViewById(R.id.exit_page_appname);
                Activity_Exit.this.viewHolder.card = (CardView)view.findViewById(R.id.exit_card_view1);
                view.setTag((Object)Activity_Exit.this.viewHolder);
            } else {
                Activity_Exit.this.viewHolder = (AppViewHolder)view.getTag();
            }
            // Pulses the icon between 100% and 90% size around its own centre. Each pass takes 600
            // ms, with a repeat count of -1 (infinite) and repeat mode 2 (reverse), so it shrinks
            // and grows back.
            Animation animHeart = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
            Activity_Exit.this.viewHolder.icon.startAnimation(animHeart);
            animHeart.setDuration(600);
            animHeart.setInterpolator(new LinearInterpolator());
            animHeart.setRepeatCount(-1);
            animHeart.setRepeatMode(2);
            SelectionState app = (SelectionState)this.items.get(position);
            Glide.with(Activity_Exit.this.getApplicationContext()).load(app.sortKey).into(Activity_Exit.this.viewHolder.icon);
            Activity_Exit.this.viewHolder.name.setText((CharSequence)app.name);
            Activity_Exit.this.viewHolder.name.setTextSize(18.0f);
            // Even rows use the yes colour and the row layout's white text. Odd rows use the no
            // colour and its text colour.
            int pos = position % 2;
            if (pos == 0) {
                Activity_Exit.this.viewHolder.card.setCardBackgroundColor(Activity_Exit.this.getResources().getColor(R.color.exit_yes_color));
                Activity_Exit.this.viewHolder.name.setTextColor(Color.WHITE);
            } else if (pos == 1) {
                Activity_Exit.this.viewHolder.card.setCardBackgroundColor(Activity_Exit.this.getResources().getColor(R.color.exit_no_color));
                Activity_Exit.this.viewHolder.name.setTextColor(Activity_Exit.this.getResources().getColor(R.color.exit_no_txt_color));
            }
            return view;
        }
    }

    // Fetches and shuffles the list on a background thread, then hands the result to the UI thread
    // through messageHandler.
    public class LoadAppsTask
            extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void ... unused) {
            try {
                Activity_Exit.fetchAppList(Activity_Exit.this);
                if (Activity_Exit.this.allApps.size() > 0) {
                    // Shuffle the fetched apps into a random order
                    Random rand = new Random();
                    // New lists are allocated, so the grid's current list is not changed in place.
                    Activity_Exit.this.randomApps = new ArrayList(Activity_Exit.this.allApps.size());
                    Activity_Exit.this.randomIndices = new ArrayList(Activity_Exit.this.allApps.size());
                    int i = 0;
                    // Draws random indices and skips ones already used until every index has been
                    // taken once. For n = 3, the draws 2, 2, 0, 1 give allApps[2], allApps[0],
                    // allApps[1]. Each repeat costs an extra draw and a linear contains check.
                    while (i < Activity_Exit.this.allApps.size()) {
                        int index = rand.nextInt(Activity_Exit.this.allApps.size());
                        if (Activity_Exit.this.randomIndices.contains(index)) {
                            Activity_Exit.this.randomIndices.contains(index);
                            continue;
                        }
                        Activity_Exit.this.randomIndices.add(index);
                        SelectionState app = (SelectionState)Activity_Exit.this.allApps.get(index);
                        Activity_Exit.this.randomApps.add(app);
                        ++i;
                    }
                }
                // Sent even when no apps came back. The handler's size check then leaves the grid
                // alone.
                Activity_Exit.this.messageHandler.sendMessage(Activity_Exit.this.messageHandler.obtainMessage(0));
            }
            catch (Exception ignored) {
                // Any exception while fetching or shuffling sends 99, which the handler ignores.
                Activity_Exit.this.messageHandler.sendMessage(Activity_Exit.this.messageHandler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

}
