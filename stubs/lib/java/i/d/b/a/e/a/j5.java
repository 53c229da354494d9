// Stand-in for the ad SDK's wrapper of a native-ad loaded listener (scrambled name).
package i.d.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class j5 {
    public j5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {}
}
