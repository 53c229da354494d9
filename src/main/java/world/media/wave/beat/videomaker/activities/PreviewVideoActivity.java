/*
 * Plays a finished video in a VideoView, with an adaptive banner ad in its own container, using
 * the path passed in the "folder" extra. Prepared and completion events go to
 * VideoPreparedListener and VideoLoopListener. Leaving by back stops playback. start() also stops
 * playback, stores the "folder_main_video" path in shared preferences under
 * GalleryUtils.folderName and pathKey, and opens GalleryActivity.
 */
package world.media.wave.beat.videomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.listeners.PreviewAdListener;
import app.listeners.VideoLoopListener;
import app.listeners.VideoPreparedListener;
import app.media.picker.GalleryUtils;
import app.util.AppHelper;

import world.media.wave.beat.videomaker.R;

public class PreviewVideoActivity extends AppCompatActivity {

    public Context context;
    public VideoView videoView;
    public RelativeLayout videoContainer;
    public ImageView optionButton;
    /**
     * Here videoPath is always set to folderPath. mainVideoPath is the one that start() saves.
     */
    public String folderPath, videoPath, mainVideoPath;
    public int screenWidth, screenHeight;
    public FrameLayout adContainer;
    public AdView bannerAd;

    @Override
    public void onBackPressed() {
        // Playback is stopped before the activity goes away, which releases the VideoView's
        // player.
        videoView.stopPlayback();
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);

        MobileAds.initialize(this,new PreviewAdListener(this));

        adContainer = findViewById(R.id.ad_view_container);
        // The banner is created in code and added to the container. Its size must be set before
        // loadAd is called below.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.Banner));
        adContainer.addView(bannerAd);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banner width is given in dp: a 1080 px wide screen at density 3.0 gives 360 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)(widthPixels / density));
        bannerAd.setAdSize(adSize);

        bannerAd.loadAd(adRequest);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;
        videoView = findViewById(R.id.videoview);
        videoContainer = findViewById(R.id.relvideo);
        optionButton = findViewById(R.id.ivoption);

        screenWidth = AppHelper.getScreenWidth(context);
        screenHeight = AppHelper.getScreenHeight(context);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();
        // Side margins scale 90 px from a 1080-wide design, giving 60 px on a 720 screen. Top and
        // bottom margins are scaleHeight(0) = 0.
        params.setMargins(90 * screenWidth / 1080, scaleHeight(0), 90 * screenWidth / 1080, scaleHeight(0));
        videoContainer.setLayoutParams(params);
        // Padding is 5 px on a 1920-high design: on a 1280-high screen, 6400 / 1920 = 3 px. The
        // right side gets no padding.
        videoContainer.setPadding(scaleHeight(5), scaleHeight(5), 0, scaleHeight(5));

        optionButton.setVisibility(View.INVISIBLE);

        folderPath = getIntent().getStringExtra("folder");
        mainVideoPath = getIntent().getStringExtra("folder_main_video");
        videoPath = folderPath;

        videoView.setVideoURI(Uri.parse(videoPath));

        System.out.println("===== > pathf : " + folderPath);
        System.out.println("===== > path : " + videoPath);

        // A file that cannot be read is only logged, and playback setup continues.
        try {
            MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
            metaRetriver.setDataSource(videoPath);
            metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            metaRetriver.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        videoView.setOnCompletionListener(new VideoLoopListener(this));
    }

    public void back(View v) {
        onBackPressed();
    }

    /**
     * Scales a length from a 1920-high design to this screen with integer division, so 5 on a 1280
     * screen gives 3. Multiplying first keeps small inputs from rounding to 0.
     */
    public int scaleHeight(int input) {
        return (input * screenHeight) / 1920;
    }

    public void start(View v) {
        videoView.stopPlayback();

        // commit writes synchronously, so the path is already stored when GalleryActivity starts.
        SharedPreferences.Editor edit = context.getSharedPreferences(GalleryUtils.folderName,MODE_PRIVATE).edit();
        edit.putString(GalleryUtils.pathKey,mainVideoPath);
        edit.commit();
        startActivity(new Intent(context, GalleryActivity.class));
    }
}
