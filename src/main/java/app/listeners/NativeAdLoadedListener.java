/*
 * Native-ad callback for AllVideoActivity that looks up the fl_adplaceholder frame and stores it
 * in the activity's adLayout field. It inflates the google_native_ad view, fills it through
 * populateAdView and shows it as the frame's only child.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AllVideoActivity activity;

    public NativeAdLoadedListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The frame is fetched again on every load, so adLayout is set before it is used even if
        // the activity never assigned it.
        this.activity.adLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
        AllVideoActivity.populateAdView(new AllVideoTaskListener(this.activity), unifiedNativeAd, unifiedNativeAdView);
        // Clearing first keeps a single ad view in the frame across repeated loads.
        this.activity.adLayout.removeAllViews();
        this.activity.adLayout.addView(unifiedNativeAdView);
    }
}
