// Stand-in for the ad SDK's UnifiedNativeAd (scrambled name) and its loaded listener j_2.a; none is ever made.
package i.d.b.a.a.t;

import i.d.b.a.a.q;

public abstract class j_2 {
    public abstract String a();
    public abstract String b();
    public abstract String c();
    public abstract String d();
    public abstract String e();
    public abstract Double f();
    public abstract String g();
    public abstract q h();

    public interface a {
        void a(j_2 ad);
    }
}
