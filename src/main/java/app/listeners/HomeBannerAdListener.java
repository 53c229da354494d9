/*
 * Ad listener bound to a HomeActivity. Its only override is the load-failure callback, which is
 * empty, so failed loads take no action.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;

import world.media.wave.beat.videomaker.activities.HomeActivity;

public class HomeBannerAdListener extends AdListener {
    public final HomeActivity activity;

    public HomeBannerAdListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
