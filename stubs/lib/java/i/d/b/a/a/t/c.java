// Stand-in for the ad SDK's NativeAdOptions (scrambled name) and its builder c.a (e: video options).
package i.d.b.a.a.t;

import i.d.b.a.a.r;

public class c {
    public static class a {
        public r e;
        public c a() { return new c(); }
    }
}
