// Stand-in for the ad SDK's VideoOptions (scrambled name) and its builder r.a (a: start muted).
package i.d.b.a.a;

public class r {
    public static class a {
        public boolean a;
        public r a() { return new r(); }
    }
}
