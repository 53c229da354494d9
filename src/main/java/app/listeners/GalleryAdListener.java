/*
 * Interstitial ad listener for GalleryActivity that requests a fresh ad through the activity's
 * interstitialAd whenever the shown one is closed, so one is loading for the next showing. Load
 * and failure callbacks do nothing.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import world.media.wave.beat.videomaker.activities.GalleryActivity;

public class GalleryAdListener extends AdListener {
    public final GalleryActivity activity;

    @Override
    public void onAdLoaded() {
    }

    public GalleryAdListener(GalleryActivity activity) {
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
