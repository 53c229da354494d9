/*
 * Shows a grid of wave videos and opens a tapped entry in PreviewVideoActivity. The grid lists
 * either a remote catalog fetched with Retrofit or, when the device reports no network, the song
 * folders already saved on storage. onCreate does the wiring: it starts native and interstitial ad
 * loads, builds a hidden download dialog, sets the shared downloader settings, and then picks
 * offline or online mode. The WiFi receiver registered in offline mode calls loadWaveData once
 * WiFi comes on and no catalog is held. Online taps either open files already on disk or start a
 * download whose listeners receive this activity. waveBean is the shared state: null means no
 * catalog yet.
 */
package world.media.wave.beat.videomaker.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import i.d.b.a.e.a.bn2;
import i.d.b.a.e.a.gm2;
import i.d.b.a.e.a.j5;
import i.d.b.a.e.a.lb;
import i.d.b.a.e.a.o2;
import i.d.b.a.e.a.pm2;
import i.d.b.a.e.a.ql2;
import i.d.b.a.e.a.tm2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.gallery.adapter.FileThumbAdapter;
import app.gallery.adapter.VideoAdapter;
import app.listeners.AllVideoAdCallback;
import app.listeners.AllVideoAdListener;
import app.listeners.AllVideoHideListener;
import app.listeners.AllVideoNativeAdListener;
import app.listeners.AllVideoPauseListener;
import app.listeners.AllVideoProgressListener;
import app.listeners.AllVideoStatusListener;
import app.listeners.CancelAllClickListener;
import app.listeners.AllVideoActivityListener;
import app.listeners.AllVideoEncodeTask;
import app.listeners.NativeAdLoadedListener;
import app.media.picker.RecyclerItemClickListener;
import app.util.AppHelper;
import app.util.network.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.SplashActivity;
import world.media.wave.beat.videomaker.ui.RegisterAPI;
import world.media.wave.beat.videomaker.ui.bean.wave.WaveBean;

/**
 * Each listener object from app.listeners that onCreate creates is constructed with this activity
 * instance as its argument.
 */
public class AllVideoActivity extends AppCompatActivity {
    public FrameLayout adPlaceholder;
    public InterstitialAd interstitialAd;
    /**
     * Built once in onCreate and kept hidden, then shown each time an online tap has to download
     * files; the same dialog object is reused for every download.
     */
    public Dialog downloadDialog;
    /**
     * Holds the raw listing of the app folder at first, then is replaced by the filtered subset
     * that feeds the offline adapter. Because of this, positions in rcv_offline index this array
     * directly.
     */
    public File[] folders;
    public ImageView privacy;
    /**
     * Lists the local song folders and is used only in offline mode; both lists start GONE, and at
     * most one of them is made visible at a time.
     */
    public RecyclerView rcv_offline;
    /**
     * Lists the remote catalog; its positions match the indices of waveBean.getVideo(), which the
     * click handler relies on.
     */
    public RecyclerView rcv_online;
    /**
     * Step text inside the download dialog, set to "1/3" when a download starts.
     */
    public TextView downloadText;
    public NumberProgressBar downloadProgressBar;
    public FrameLayout adLayout;
    public ImageView iv_back;
    /**
     * Stays null until a successful response is received; a successful response with a null body
     * also leaves it null. The WiFi receiver and the online click handler both branch on this
     * value.
     */
    public WaveBean waveBean;
    /** True while wifiReceiver is registered, from an offline start until onDestroy. */
    public boolean wifiReceiverRegistered;
    /**
     * Reacts to WIFI_STATE_CHANGED broadcasts. Each broadcast reporting WIFI_STATE_ENABLED while
     * waveBean is still null schedules one more catalog load, 3000 ms later, so that the
     * connection has time to come up.
     */
    public BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        @SuppressLint({"NewApi"})
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);

            //wifi enabled
            if (state == WifiManager.WIFI_STATE_ENABLED && waveBean == null) {
                // A receiver registered without a handler runs onReceive on the main thread, so
                // this Handler posts the delayed load to the main thread, where loadWaveData can
                // show its dialog.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadWaveData();
                    }
                }, 3000);
            }
        }
    };

    @SuppressLint("NewApi")
    public void loadWaveData() {
        final ProgressDialog progressDialog = new ProgressDialog(AllVideoActivity.this);
        progressDialog.setMessage("Processing..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The base URL comes from SplashActivity; Retrofit's builder throws
        // IllegalArgumentException if this URL does not end in "/".
        String stringWorldMediaCommon = SplashActivity.stringWorldMediaCommon();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(stringWorldMediaCommon).addConverterFactory(GsonConverterFactory.create()).build();
        RegisterAPI registerAPI = retrofit.create(RegisterAPI.class);

        Call<WaveBean> call = registerAPI.getWave();
        // enqueue runs the call off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, which is why they touch views directly.
        call.enqueue(new Callback<WaveBean>() {
            @Override
            public void onResponse(Call<WaveBean> call, Response<WaveBean> response) {
                if (response.isSuccessful()) {
                    waveBean = response.body();
                    if (waveBean != null) {
                        // Hides the offline list in case it was showing, because this load can
                        // also be started by the WiFi receiver while offline mode is on screen.
                        rcv_offline.setVisibility(View.GONE);
                        rcv_online.setVisibility(View.VISIBLE);
                        // Two columns per row.
                        rcv_online.setLayoutManager(new GridLayoutManager(AllVideoActivity.this, 2));
                        final VideoAdapter adapter;
                        adapter = new VideoAdapter(AllVideoActivity.this, waveBean.getVideo());
                        rcv_online.setAdapter(adapter);
                    }
                }
                // Runs whatever the status or body, so the non-cancelable dialog is always closed.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<WaveBean> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Registers each asset view of adView by its layout id, fills it from nativeAd and then binds
     * the ad. The headline is set without a null check. Every other optional asset is hidden when
     * absent and shown when present. A missing icon uses GONE, which removes its space; the other
     * missing assets use INVISIBLE, which keeps the layout in place. Video callbacks are attached
     * only when the ad has video content.
     */
    public static void populateAdView(VideoController.VideoLifecycleCallbacks videoCallback, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Assets that are missing are hidden.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is registered and filled, so the bound ad sees the
        // final views.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Register video lifecycle callbacks when the ad has a video asset.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(videoCallback);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);
        setContentView(R.layout.activity_video_list);

        // Initializes the ads library with the app id from resources before any ad load is started
        // below.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        // Native ad loader for the list screen.
        String nativeAdId = getString(R.string.Native_ID);
        Preconditions.checkNotNull(this, "context cannot be null");
        gm2 adManager = tm2.j.b;
        lb adapterCreator = new lb();
        bn2 loaderBuilder = (bn2) new pm2(adManager, this, nativeAdId, adapterCreator).a(this, false);
        // The list-screen ad is delivered to NativeAdLoadedListener, and ad events go to the
        // AllVideoActivityListener added further down.
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
        // Each builder step catches RemoteException and only logs it. A failed step leaves the
        // loader without that piece but does not stop onCreate.
        try {
            loaderBuilder.a(new j5(nativeAdLoadedListener));
        } catch (RemoteException e) {
            i.d.b.a.b.m.d.c("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Ad video assets start with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            loaderBuilder.a(new o2(adOptions));
        } catch (RemoteException e) {
            i.d.b.a.b.m.d.c("Failed to specify native ad options", e);
        }
        AllVideoActivityListener nativeAdListener = new AllVideoActivityListener(this);
        try {
            loaderBuilder.a(new ql2(nativeAdListener));
        } catch (RemoteException e) {
            i.d.b.a.b.m.d.c("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If the build fails, adLoader is null and no list-screen native ad is requested; the
            // rest of onCreate still runs.
            adLoader = new AdLoader(this, loaderBuilder.X0());
        } catch (RemoteException e) {
            i.d.b.a.b.m.d.b("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) adLoader.loadAd(new AdRequest.Builder().build());

        // Loaded once here with ad events going to AllVideoAdListener; showInterstitialAd shows it
        // only when it has loaded.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.setAdListener(new AllVideoAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        rcv_online = (RecyclerView) findViewById(R.id.rcvlist);
        rcv_offline = (RecyclerView) findViewById(R.id.rcvlist_offline);
        // Both lists stay hidden until the offline or online branch below picks one.
        rcv_offline.setVisibility(View.GONE);
        rcv_online.setVisibility(View.GONE);

        downloadDialog = new Dialog(this);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.download_progress);
        downloadProgressBar = (NumberProgressBar) downloadDialog.findViewById(R.id.number_progress_bar);
        downloadText = downloadDialog.findViewById(R.id.downloadprocess);
        // Container inside the download dialog; the dialog's own native ad load below goes through
        // AllVideoNativeAdListener and AllVideoAdCallback, separate from the list screen's
        // listeners.
        adPlaceholder = downloadDialog.findViewById(R.id.fl_adplaceholder);

        // Native ad loader for the download dialog.
        String dialogNativeAdId = getString(R.string.Native_ID);
        Preconditions.checkNotNull(this, "context cannot be null");
        gm2 dialogAdManager = tm2.j.b;
        lb dialogAdapterCreator = new lb();
        bn2 dialogLoaderBuilder = (bn2) new pm2(dialogAdManager, this, dialogNativeAdId, dialogAdapterCreator).a(this, false);
        AllVideoNativeAdListener dialogNativeAdLoadedListener = new AllVideoNativeAdListener(this);
        try {
            dialogLoaderBuilder.a(new j5(dialogNativeAdLoadedListener));
        } catch (RemoteException e) {
            i.d.b.a.b.m.d.c("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder dialogVideoOptionsBuilder = new VideoOptions.Builder();
        dialogVideoOptionsBuilder.setStartMuted(false);
        VideoOptions dialogVideoOptions = dialogVideoOptionsBuilder.build();
        NativeAdOptions.Builder dialogAdOptionsBuilder = new NativeAdOptions.Builder();
        dialogAdOptionsBuilder.setVideoOptions(dialogVideoOptions);
        NativeAdOptions dialogAdOptions = dialogAdOptionsBuilder.build();
        try {
            dialogLoaderBuilder.a(new o2(dialogAdOptions));
        } catch (RemoteException e) {
            i.d.b.a.b.m.d.c("Failed to specify native ad options", e);
        }
        AllVideoAdCallback dialogNativeAdListener = new AllVideoAdCallback(this);
        try {
            dialogLoaderBuilder.a(new ql2(dialogNativeAdListener));
        } catch (RemoteException e) {
            i.d.b.a.b.m.d.c("Failed to set AdListener.", e);
        }
        AdLoader dialogAdLoader = null;
        try {
            // On failure dialogAdLoader stays null and no dialog ad is requested.
            dialogAdLoader = new AdLoader(this, dialogLoaderBuilder.X0());
        } catch (RemoteException e) {
            i.d.b.a.b.m.d.b("Failed to build AdLoader.", e);
        }
        if (dialogAdLoader != null) dialogAdLoader.loadAd(new AdRequest.Builder().build());

        // A transparent window background, so only the layout's own content is drawn.
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downloadDialog.setCanceledOnTouchOutside(false);
        // Back presses and outside taps do not close the dialog; its close view is wired to
        // CancelAllClickListener instead.
        downloadDialog.setCancelable(false);

        downloadDialog.findViewById(R.id.closedialogue).setOnClickListener(new CancelAllClickListener(AllVideoActivity.this));
        downloadProgressBar.setProgress(0);
        ((TextView) downloadDialog.findViewById(R.id.dialog_title)).setText(getString(R.string.downloading));
        // Hidden rather than dismissed, so the built dialog and its views stay ready for show.
        downloadDialog.hide();


        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        privacy = findViewById(R.id.iv_privacy);

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent privacyActivity = new Intent(AllVideoActivity.this, PolicyActivity.class);
                startActivity(privacyActivity);

            }
        });

        getApplicationContext();
        // ComponentHolder is a process-wide singleton; its timeouts, user agent, HTTP client and
        // db helper are written before DownloadRequestQueue.initialize.
        DefaultHttpClient httpClient = new DefaultHttpClient();
        ComponentHolder.getInstance().readTimeout = 20000;
        ComponentHolder.getInstance().connectTimeout = 20000;
        ComponentHolder.getInstance().userAgent = "PRDownloader";
        ComponentHolder.getInstance().httpClient = httpClient;
        ComponentHolder.getInstance().dbHelper = new NoOpsDbHelper();
        DownloadRequestQueue.initialize();

        // This block writes the same singleton fields after the first one, so the values left in
        // force are the 30000 ms read and connect timeouts and httpClient2.
        DefaultHttpClient httpClient2 = new DefaultHttpClient();
        getApplicationContext();
        ComponentHolder.getInstance().readTimeout = 30000;
        ComponentHolder.getInstance().connectTimeout = 30000;
        ComponentHolder.getInstance().userAgent = "PRDownloader";
        ComponentHolder.getInstance().httpClient = httpClient2;
        ComponentHolder.getInstance().dbHelper = new NoOpsDbHelper();
        DownloadRequestQueue.initialize();

        // Offline mode is chosen only when both checks report no network; any network at all goes
        // straight to the catalog load.
        if (!NetworkUtils.isNetworkConnected(getApplicationContext()) && !NetworkUtils.hasNetworkCapability(getApplicationContext())) {
            registerReceiver(wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
            // The flag lets onDestroy unregister only a receiver that was registered;
            // unregistering one that was never registered throws IllegalArgumentException.
            wifiReceiverRegistered = true;
            File file2 = new File(AppHelper.getFolder(getResources().getString(R.string.app_name_folder)));
            ArrayList<File> folders = new ArrayList<>();

            // listFiles returns null when the path is not a directory or cannot be read; in that
            // case neither a list nor the alert is shown.
            this.folders = file2.listFiles();

            File[] mtemFolders = this.folders;
            if (mtemFolders != null) {
                if (mtemFolders.length != 0) {
                    for (File file : this.folders) {
                        // only folders holding at least three files are listed
                        File[] filecheck = file.listFiles();

                        // A folder holding tmp.mp4, video.mp4 and thumb.png has 3 entries and is
                        // listed, while a folder with only 2 entries is skipped. Only the count is
                        // checked, not the file names.
                        if (filecheck.length >= 3) {
                            folders.add(file);
                        }

                    }
                    // Taps index the shown (filtered) list, not the whole listing.
                    this.folders = folders.toArray(new File[0]);

                    rcv_offline.setVisibility(View.VISIBLE);
                    rcv_online.setVisibility(View.GONE);
                    rcv_offline.setLayoutManager(new GridLayoutManager(this, 2));
                    // The adapter gets the same filtered list that is stored in this.folders, so
                    // click positions line up with the array.
                    final FileThumbAdapter adapter = new FileThumbAdapter(this, folders);
                    rcv_offline.setAdapter(adapter);
                } else {

                    // An empty app folder while offline leaves nothing to show, so the user is
                    // asked to connect; OK only dismisses the alert.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AllVideoActivity.this);
                    AlertDialog alertDialog = builder.create();
                    // Set the dialog message.
                    alertDialog.setMessage("Please connect to internet.");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }
        } else {
            // With a network available, the catalog is fetched at once and the WiFi receiver is
            // never registered.
            loadWaveData();
        }
        rcv_offline.addOnItemTouchListener(new RecyclerItemClickListener(this, rcv_offline, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // folders here is the activity field, which already holds the filtered array. A
                // tap opens tmp.mp4 as the preview and video.mp4 as the main video from the tapped
                // folder.
                File preview = new File(folders[position] + File.separator + "tmp.mp4");
                File video = new File(folders[position] + File.separator + "video.mp4");

                Intent intent = new Intent(AllVideoActivity.this, PreviewVideoActivity.class);
                intent.putExtra("folder", preview.getPath());
                intent.putExtra("folder_main_video", video.getPath());
                startActivity(intent);
                // An interstitial is tried on even positions only: positions 0, 2 and 4 try to
                // show one, while positions 1 and 3 never do.
                if ((position % 2) == 0)
                    showInterstitialAd();
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));
        rcv_online.addOnItemTouchListener(new RecyclerItemClickListener(this, rcv_online, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // waveBean is null when the catalog never loaded. In that case the tap either
                // offers an alert whose OK finishes the activity or, with a network, retries
                // loadWaveData.
                if (waveBean != null) {
                    File baseFolder = new File(AppHelper.getFolder(getResources().getString(R.string.app_name_folder)));
                    // Blocks a song number that would resolve outside the app folder. For example,
                    // "12" gives base/12 and is accepted, while "../x" resolves above base and the
                    // tap is ignored without any message.
                    if (!isInsideFolder(baseFolder, String.valueOf(waveBean.getVideo().get(position).getSongnumber()))) {
                        return;
                    }
                    File preview = new File(AppHelper.getFolder(getResources().getString(R.string.app_name_folder)) + File.separator + waveBean.getVideo().get(position).getSongnumber() + File.separator + "tmp.mp4");
                    File video = new File(AppHelper.getFolder(getResources().getString(R.string.app_name_folder)) + File.separator + waveBean.getVideo().get(position).getSongnumber() + File.separator + "video.mp4");
                    File thumb = new File(AppHelper.getFolder(getResources().getString(R.string.app_name_folder)) + File.separator + waveBean.getVideo().get(position).getSongnumber() + File.separator + "thumb.png");

                    // All three files must exist for the video to open directly; if any one is
                    // missing, the tap goes to the download path.
                    if (preview.exists() && video.exists() && thumb.exists()) {
                        Intent intent = new Intent(AllVideoActivity.this, PreviewVideoActivity.class);
                        intent.putExtra("folder", preview.getPath());
                        intent.putExtra("folder_main_video", video.getPath());
                        startActivity(intent);
                        if ((position % 2) == 0)
                            showInterstitialAd();
                    } else {
                        if (!NetworkUtils.isNetworkConnected(getApplicationContext()) && !NetworkUtils.hasNetworkCapability(getApplicationContext())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AllVideoActivity.this);
                            AlertDialog alertDialog = builder.create();
                            // Set the dialog message.
                            alertDialog.setMessage("Please connect to internet.");
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        } else {
                            // Shows the reused dialog and sets the step text to the first of the
                            // files to fetch.
                            downloadDialog.show();
                            downloadText.setVisibility(View.VISIBLE);
                            downloadText.setText("1/3");
                            String songdownload = waveBean.getVideo().get(position).getSongpreviewvideofile();
                            Context mActivity = AllVideoActivity.this;
                            String mSaveFolderName = getResources().getString(R.string.app_name_folder) + File.separator + waveBean.getVideo().get(position).getSongnumber();

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                            sdf.format(new Date());

                            String mPath;
                            // With external storage mounted, the target is the per-song folder
                            // under the app folder. Otherwise the target is the app's internal
                            // files directory itself, without the song number.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                mPath = AppHelper.getFolder(mSaveFolderName) + File.separator;
                            } else {
                                mPath = mActivity.getFilesDir().getPath() + File.separator;
                            }
                            String mSaveDirPath = mPath;
                            File fileSongURI;
                            if (TextUtils.isEmpty(mSaveDirPath)) {
                                fileSongURI = null;
                            } else {
                                fileSongURI = new File(mSaveDirPath);
                            }
                            // File drops the trailing separator, so a path such as "<folder>/12/"
                            // becomes "<folder>/12" before it is passed on as the target folder.
                            String folarName = fileSongURI.getPath();
                            String path1 = waveBean.getVideo().get(position).getSongvideofile();
                            String path2 = waveBean.getVideo().get(position).getSongthumb();

                            // Download the preview first; the listener fetches the rest.
                            DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(songdownload, folarName, "tmp.mp4");
                            // The saved name "tmp.mp4" matches the preview file that the existence
                            // check above and PreviewVideoActivity look for.
                            DownloadRequest request = new DownloadRequest(requestBuilder);
                            request.onStartOrResumeListener = new AllVideoStatusListener(AllVideoActivity.this);
                            request.onPauseListener = new AllVideoPauseListener(AllVideoActivity.this);
                            request.onCancelListener = new AllVideoHideListener(AllVideoActivity.this);
                            request.onProgressListener = new AllVideoProgressListener(AllVideoActivity.this);
                            // start takes AllVideoEncodeTask as its completion listener, handing
                            // it the video URL, the target folder and the thumbnail URL.
                            request.start(new AllVideoEncodeTask(AllVideoActivity.this, path1, folarName, path2));
                        }
                    }
                } else {
                    // No catalog and no network: the alert's OK also finishes the activity,
                    // because there is nothing this screen can show.
                    if (!NetworkUtils.isNetworkConnected(getApplicationContext()) && !NetworkUtils.hasNetworkCapability(getApplicationContext())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AllVideoActivity.this);
                        AlertDialog alertDialog = builder.create();
                        // Set the dialog message.
                        alertDialog.setMessage("Please connect to internet.");
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        alertDialog.show();
                    } else
                        loadWaveData();
                }
            }

            @Override
            public void onItemLongPress(View view, int position) {

            }
        }));
    }

    /**
     * Returns true only when base/name canonically resolves to a path strictly below base.
     * Canonical paths resolve ".." and symbolic links. The appended separator stops a sibling such
     * as "/data/app2" from matching the base "/data/app". An IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, String name) {
        try {
            String basePath = base.getCanonicalPath();
            String childPath = new File(base, name).getCanonicalPath();
            return childPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes depth first: the children go before their parent, because File.delete does not
     * remove a directory that still has entries.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    public void showInterstitialAd() {
        // The ad is shown only when it has loaded; otherwise the call does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when the offline branch registered the receiver.
        if (wifiReceiverRegistered) unregisterReceiver(wifiReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
