/*
 * Lists the videos saved in the app's my_video folder on external storage in a grid, and loads a
 * native ad on the same screen. The static videoPaths list is shared with the SavedVideoAdapter.
 * loadVideos clears and refills that same list object, then notifyDataSetChanged redraws the grid.
 * Because onResume follows onCreate, the folder is scanned twice at launch and again on every
 * return. Each scan also deletes any file whose name starts with "temp".
 */
package world.media.wave.beat.videomaker.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;

import i.d.b.a.b.m.d;
import i.d.b.a.e.a.bn2;
import i.d.b.a.e.a.gm2;
import i.d.b.a.e.a.j5;
import i.d.b.a.e.a.lb;
import i.d.b.a.e.a.o2;
import i.d.b.a.e.a.pm2;
import i.d.b.a.e.a.ql2;
import i.d.b.a.e.a.tm2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.listeners.SavedNativeAdListener;
import app.listeners.SavedVideoAdListener;
import app.listeners.SavedVideoAdapter;

import world.media.wave.beat.videomaker.R;

public class MySavedVideoActivity extends Activity {
    /**
     * This activity only clears and refills the list and never reassigns it, so the adapter given
     * this list keeps seeing its current contents.
     */
    public static ArrayList<String> videoPaths = new ArrayList<>();
    public GridView gridView;
    public TextView titleView;
    public ImageView backButton;
    /**
     * Holds the last directory listing. It stays null until a scan finds the folder.
     */
    public File[] videoFiles = null;
    public SavedVideoAdapter adapter;
    public LinearLayout nativeAdContainer;
    public CardView nativeAdCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycreation_activity);

        nativeAdCard = findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        MobileAds.initialize(this,getResources().getString(R.string.app_id));
        Context applicationContext = getApplicationContext();
        String nativeId = getString(R.string.Native_ID);

        // Native ad loader setup
        Preconditions.checkNotNull(applicationContext, "context cannot be null");
        gm2 adFactory = tm2.j.b;

        lb mAdNetwork = new lb();
        // The builder receives the native ad listener, the ad options and SavedVideoAdListener in
        // turn, and is then built into an AdLoader. Each step catches its own RemoteException, so
        // a failed step does not stop the rest.
        bn2 loaderBuilder = (bn2) new pm2(adFactory, applicationContext, nativeId, mAdNetwork).a(applicationContext, false);
        SavedNativeAdListener nativeAdListener = new SavedNativeAdListener(this);
        try {
            loaderBuilder.a(new j5(nativeAdListener));
        } catch (RemoteException e1) {
            d.c("Failed to add google native ad listener", e1);
        }

        VideoOptions.Builder builder = new VideoOptions.Builder();
        builder.setStartMuted(false);
        VideoOptions videoOptions = builder.build();

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);

        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            loaderBuilder.a(new o2(nativeAdOptions));
        } catch (RemoteException e1) {
            d.c("Failed to specify native ad options", e1);
        }

        SavedVideoAdListener adListener = new SavedVideoAdListener(this);
        try {
            loaderBuilder.a(new ql2(adListener));
        } catch (RemoteException e1) {
            d.c("Failed to set AdListener.", e1);
        }

        // On a failed build the loader is set to null and no ad is requested, while the grid setup
        // below still runs.
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(applicationContext, loaderBuilder.X0());
        } catch (RemoteException e1) {
            d.b("Failed to build AdLoader.", e1);
            adLoader = null;
        }
        if (adLoader != null) adLoader.loadAd(new AdRequest.Builder().build());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getResources().getString(R.string.app_name);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;

        gridView = findViewById(R.id.gridview);
        backButton = findViewById(R.id.ic_back);
        titleView = findViewById(R.id.title);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                onBackPressed();
            }
        });

        // The list is cleared before the adapter is created over it, and loadVideos clears it
        // again itself.
        videoPaths.clear();
        loadVideos();

        // The adapter must exist before onResume, which calls adapter.notifyDataSetChanged.
        // onCreate always completes before onResume runs.
        adapter = new SavedVideoAdapter(this,videoPaths);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        try {
            titleView.setTypeface(null);
        } catch (Exception e2) {
            e2.toString();
        }
    }

    /**
     * Files whose name starts with "temp" are deleted and every other file is listed. If the folder
     * is not a directory, the list ends up empty.
     */
    public void loadVideos() {
        videoPaths.clear();
        // The folder is the app_name folder under external storage, with the my_video folder
        // inside it; both names come from string resources.
        File f = new File(Environment.getExternalStorageDirectory().toString(),
                getResources().getString(R.string.app_name) + "/" +getResources().getString(R.string.my_video));

        if (f.isDirectory()) {
            // listFiles returns only the entries directly in the folder, not those in subfolders.
            videoFiles = f.listFiles();
            for (int i = 0; i < videoFiles.length; i++) {
                // Case-sensitive prefix match: "temp_1.mp4" is deleted, "contemporary.mp4" is kept.
                if (videoFiles[i].getName().startsWith("temp")) {
                    // The delete result is ignored. Either way the file is left out of the list,
                    // because it is in this branch.
                    videoFiles[i].delete();
                } else {
                    videoPaths.add(videoFiles[i].getAbsolutePath());
                }
            }
        }
        // Reverse case-insensitive order of paths
        Collections.sort(videoPaths, new Comparator<String>() {
            @Override
            public int compare(String s, String str2) {
                // The arguments are swapped to sort in descending order: "/v/b.mp4" comes before
                // "/v/A.mp4", since case is ignored and b sorts after a.
                return str2.compareToIgnoreCase(s);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans, so videos saved or removed while the user was away show up on return.
        loadVideos();
        adapter.notifyDataSetChanged();
    }

}
