/*
 * Video lifecycle callback bound to a HomeActivity whose end-of-video hook is empty, so an ad
 * video finishing triggers no action.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

import world.media.wave.beat.videomaker.activities.HomeActivity;

public class HomeAdCallback extends VideoController.VideoLifecycleCallbacks {
    public final HomeActivity activity;

    @Override
    public void onVideoEnd() {
    }

    public HomeAdCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
