// Stand-in for the ad SDK's wrapper of NativeAdOptions (scrambled name).
package i.d.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class o2 {
    public o2(NativeAdOptions options) {}
}
