/*
 * Shows a loaded native ad inside AllVideoActivity. It inflates the google_native_ad layout, lets
 * populateAdView fill it with the ad's assets, then puts it into the activity's adPlaceholder
 * container.
 */
package app.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AllVideoActivity activity;

    public AllVideoNativeAdListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inflated with a null parent, so the view has no layout params until adPlaceholder adds
        // it.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        AllVideoActivity.populateAdView(new AllVideoTaskListener(this.activity), unifiedNativeAd, unifiedNativeAdView);
        // Clearing first means a repeated load replaces the earlier ad view instead of stacking a
        // second one.
        this.activity.adPlaceholder.removeAllViews();
        this.activity.adPlaceholder.addView(unifiedNativeAdView);
    }
}
