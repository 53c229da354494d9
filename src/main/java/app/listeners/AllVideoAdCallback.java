/*
 * Ad listener bound to an AllVideoActivity. Its only override is the load-failure callback, which
 * is empty, so failed loads take no action.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoAdCallback extends AdListener {
    public final AllVideoActivity activity;

    @Override
    public void onAdFailedToLoad(int i) {
    }

    public AllVideoAdCallback(AllVideoActivity allVideoActivity) {
        this.activity = allVideoActivity;
    }
}
