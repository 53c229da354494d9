// Stand-in for the ad SDK's wrapper of NativeAdOptions (scrambled name).
package i.d.b.a.e.a;

import i.d.b.a.a.t.c;

public class o2 {
    public o2(c options) {}
}
