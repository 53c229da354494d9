/*
 * Puts each newly loaded native ad into CreateVideoActivity's ad container. On every load it
 * inflates the ad layout, hands the view, the ad and a CreateVideoTaskListener built on the
 * activity to AllVideoActivity.populateAdView, and then swaps the view into nativeAdContainer.
 */
package app.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.AllVideoActivity;
import world.media.wave.beat.videomaker.activities.CreateVideoActivity;

public class CreateVideoNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final CreateVideoActivity activity;

    public CreateVideoNativeAdListener(CreateVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The view is inflated with no parent, so the addView below is what attaches it.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        AllVideoActivity.populateAdView(new CreateVideoTaskListener(this.activity), unifiedNativeAd, unifiedNativeAdView);
        // Clears first so a later load replaces the earlier ad view instead of stacking.
        this.activity.nativeAdContainer.removeAllViews();
        this.activity.nativeAdContainer.addView(unifiedNativeAdView);
    }
}
