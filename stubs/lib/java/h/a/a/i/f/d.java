// Stand-in for EZFilter's media player (scrambled name) and its prepared listener d.b.
package h.a.a.i.f;

public class d {
    public interface b {
        void onPrepared(d player);
    }
}
