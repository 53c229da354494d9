// Stand-in for EZFilter's render pipeline (scrambled name): draws nothing.
package gpu.filter;

public class i_2 {
    public void onSurfaceDestroyed() {}
    public void a() {}
}
