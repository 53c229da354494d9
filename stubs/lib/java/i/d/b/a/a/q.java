// Stand-in for the ad SDK's VideoController (scrambled name) and its lifecycle callbacks q.a.
package i.d.b.a.a;

public class q {
    public boolean a() { return false; }
    public void a(a callbacks) {}

    public abstract static class a {
        public void a() {}
    }
}
