/*
 * Ad listener for the share screen: failed and successful loads take no action, and only closing
 * the ad ends the activity.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;

import world.media.wave.beat.videomaker.activities.VideoShareActivity;

/**
 * Finishes the share activity when the ad is closed.
 */
public class VideoShareFinishListener extends AdListener {

    public final VideoShareActivity activity;
    public VideoShareFinishListener(VideoShareActivity activity) {
        this.activity=activity;

    }
    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdClosed() {

        activity.finish();
    }

    @Override
    public void onAdLoaded() {

    }
}
