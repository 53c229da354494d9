/*
 * Plays one video file in a VideoView, with a single button that toggles between play and pause,
 * and lets the user share or delete the file. Leaving the screen stops playback and then shows the
 * interstitial loaded at start if it is ready; otherwise the screen finishes at once.
 */
package world.media.wave.beat.videomaker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import app.listeners.VideoShareCompletionListener;
import app.listeners.VideoShareErrorListener;
import app.listeners.VideoShareFinishListener;
import app.listeners.VideoSharePreparedListener;

import world.media.wave.beat.videomaker.R;

/**
 * Plays the video named by the "videopath" extra, shares it, and deletes it when "isDelete" is set
 * (opened from My Creation).
 */
public class VideoShareActivity extends AppCompatActivity {

    public VideoView videoView;
    public ImageView playButton;
    public String videoPath;
    public int pendingValue;
    public boolean pendingFlag;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_share);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.setAdListener(new VideoShareFinishListener(this));
        // Loading starts here so the ad has the whole viewing time to become ready before back is
        // pressed.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.playButton);
        videoPath = getIntent().getStringExtra("videopath");
        // Delete is offered only for videos opened from My Creation.
        findViewById(R.id.delete).setVisibility(getIntent().getBooleanExtra("isDelete", false) ? View.VISIBLE : View.GONE);

        // The listeners are set before the path, so they are in place when the player starts
        // preparing the file.
        videoView.setOnPreparedListener(new VideoSharePreparedListener(this));
        videoView.setOnCompletionListener(new VideoShareCompletionListener(this));
        videoView.setOnErrorListener(new VideoShareErrorListener(this));
        videoView.setVideoPath(videoPath);
    }

    public void play(View v) {
        // pendingFlag is true while the video plays and starts false, so the first tap starts
        // playback and shows the pause icon.
        if (pendingFlag) {
            videoView.pause();
            playButton.setImageResource(R.drawable.btn_play);
        } else {
            videoView.start();
            playButton.setImageResource(R.drawable.btn_pause);
        }
        pendingFlag = !pendingFlag;
    }

    public void share(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        // The file is shared as a file Uri with the type video/mp4.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
        startActivity(Intent.createChooser(intent, "Share Video"));
    }

    public void delete(View v) {
        // Playback stops first, so the file is no longer being played when it is deleted.
        videoView.stopPlayback();
        new File(videoPath).delete();
        finish();
    }

    public void back(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Playback stops first so the video doesn't keep playing behind the ad.
        videoView.stopPlayback();
        // With a loaded interstitial, VideoShareFinishListener finishes the screen when it closes.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }
}
