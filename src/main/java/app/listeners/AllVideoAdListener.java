/*
 * Interstitial ad listener for AllVideoActivity that requests a fresh ad through the activity's
 * interstitialAd whenever the shown one is closed, so one is loading for the next showing. Load
 * and failure callbacks do nothing.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoAdListener extends AdListener {
    public final AllVideoActivity activity;

    @Override
    public void onAdLoaded() {
    }

    public AllVideoAdListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
