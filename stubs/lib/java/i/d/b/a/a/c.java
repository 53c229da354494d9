// Stand-in for the ad SDK's AdListener (scrambled name): b(int) failed to load, n() closed, v() loaded.
package i.d.b.a.a;

public abstract class c {
    public void b(int code) {}
    public void n() {}
    public void v() {}
}
