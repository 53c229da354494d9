// Stand-in for the ad SDK's wrapper of an AdListener (scrambled name): a is the listener.
package i.d.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class ql2 {
    public final AdListener a;

    public ql2(AdListener listener) { a = listener; }
}
