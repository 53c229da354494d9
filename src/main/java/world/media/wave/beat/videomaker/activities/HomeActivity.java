/*
 * Home screen that loads a native ad and an interstitial, and routes the user to the video list,
 * the saved videos or the exit screen. Each time it resumes, it resets the shared selection state
 * in GalleryUtils and GalleryActivity and deletes the frame folder, so a new video starts from an
 * empty selection. The native ad request is built in steps. Each step is wrapped in its own try,
 * so a failure in one still lets the later ones run.
 */
package world.media.wave.beat.videomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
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
import java.util.ArrayList;

import app.listeners.HomeAdListener;
import app.listeners.HomeBannerAdListener;
import app.listeners.HomeNativeAdListener;
import app.media.picker.GalleryUtils;
import app.util.AppHelper;

import world.media.wave.beat.videomaker.R;

public class HomeActivity extends AppCompatActivity {

    public Context context;
    public CardView nativeAdCard;
    public LinearLayout nativeAdContainer;
    public InterstitialAd interstitialAd;

    /**
     * Opens the saved videos first, then shows the interstitial over them only if one has finished
     * loading. Otherwise the ad is skipped.
     */
    public void mycreation(View v) {
        startActivity(new Intent(context,MySavedVideoActivity.class));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        nativeAdCard = findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // Ads are initialised with the app id before any loader or interstitial is built.
        MobileAds.initialize(this,getResources().getString(R.string.app_id));
        Context applicationContext = getApplicationContext();
        String nativeId = getString(R.string.Native_ID);

        // Native ad loader setup
        Preconditions.checkNotNull(applicationContext, "context cannot be null");
        gm2 adFactory = tm2.j.b;

        lb mAdNetwork = new lb();
        AdLoader adLoader = null;
        // The builder receives the native ad listener, the ad options and HomeBannerAdListener in
        // turn, and is then built into an AdLoader.
        bn2 loaderBuilder = (bn2) new pm2(adFactory, applicationContext, nativeId, mAdNetwork).a(applicationContext, false);
        HomeNativeAdListener nativeAdListener = new HomeNativeAdListener(this);
        try {
            loaderBuilder.a(new j5(nativeAdListener));
        } catch (RemoteException e1) {
            i.d.b.a.b.m.d.c("Failed to add google native ad listener", e1);
        }

        // Video in native ads is not muted when it starts.
        VideoOptions.Builder builder = new VideoOptions.Builder();
        builder.setStartMuted(false);
        VideoOptions videoOptions = builder.build();

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);

        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        try {
            loaderBuilder.a(new o2(nativeAdOptions));
        } catch (RemoteException e1) {
            i.d.b.a.b.m.d.c("Failed to specify native ad options", e1);
        }

        HomeBannerAdListener adListener = new HomeBannerAdListener(this);
        try {
            loaderBuilder.a(new ql2(adListener));
        } catch (RemoteException e1) {
            i.d.b.a.b.m.d.c("Failed to set AdListener.", e1);
        }

        // If building throws, adLoader stays null and no native ad is requested. The interstitial
        // below is still set up.
        try {
            adLoader = new AdLoader(applicationContext, loaderBuilder.X0());
        } catch (RemoteException e1) {
            i.d.b.a.b.m.d.b("Failed to build AdLoader.", e1);
        }
        if (adLoader != null) adLoader.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.setAdListener(new HomeAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The click handlers start activities from context, so they rely on onCreate having
        // reached this line.
        context = this;
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, including the first launch, before super.onResume.
        // Fresh lists replace pendingPaths and selectedItems, and the cached bitmap and last path
        // are dropped, so the next gallery session starts empty.
        GalleryUtils.pendingPaths = new ArrayList<>();
        GalleryUtils.selectedItems = new ArrayList<>();
        GalleryUtils.lastName = "";
        GalleryUtils.lastIndex = 0;
        GalleryUtils.selectionCount = 0;
        GalleryUtils.cachedBitmap = null;
        GalleryUtils.lastPath = null;

        GalleryUtils.pendingPaths.clear();
        GalleryUtils.selectedItems.clear();
        GalleryUtils.selectedPaths.clear();
        // Removes the frame folder and everything in it, so frames from an earlier video are gone
        // before a new one is made.
        AppHelper.deleteRecursive(new File(AppHelper.getFrameFolder(context)));

        // GalleryActivity.selectedPaths is static, so clearing it here also empties the selection
        // that a later GalleryActivity will show.
        ArrayList<String> selectedPaths = GalleryActivity.selectedPaths;
        if (selectedPaths != null)
            selectedPaths.clear();

        super.onResume();
    }

    public void create(View view) {
        startActivity(new Intent(context, AllVideoActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back goes to Activity_Exit and finishes this activity, so this screen is no longer on
        // the back stack behind it.
        startActivity(new Intent(context, Activity_Exit.class));
        finish();
    }
}
