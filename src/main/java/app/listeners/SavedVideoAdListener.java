/*
 * Ad listener bound to a MySavedVideoActivity. Its only override is the load-failure callback,
 * which is empty, so failed loads do nothing.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;

import world.media.wave.beat.videomaker.activities.MySavedVideoActivity;

public class SavedVideoAdListener extends AdListener {
    public final MySavedVideoActivity activity;

    @Override
    public void onAdFailedToLoad(int i) {
    }

    public SavedVideoAdListener(MySavedVideoActivity mySavedVideoActivity) {
        this.activity = mySavedVideoActivity;
    }
}
