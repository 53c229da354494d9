// Stand-in for the ad SDK's client holder (scrambled name): tm2.j.b is the client factory.
package i.d.b.a.e.a;

public class tm2 {
    public static final tm2 j = new tm2();
    public final gm2 b = new gm2();
}
