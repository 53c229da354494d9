/*
 * Video lifecycle callback bound to a MySavedVideoActivity whose end-of-video hook is empty, so an
 * ad video finishing triggers no action.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

import world.media.wave.beat.videomaker.activities.MySavedVideoActivity;

public class SavedVideoAdCallback extends VideoController.VideoLifecycleCallbacks {
    public final MySavedVideoActivity activity;

    @Override
    public void onVideoEnd() {
    }

    public SavedVideoAdCallback(MySavedVideoActivity mySavedVideoActivity) {
        this.activity = mySavedVideoActivity;
    }
}
