// Stand-in for the ad SDK's banner AdView (scrambled name): a plain FrameLayout that never shows an ad.
package i.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public g_2(Context context) { super(context); }
    public void setAdUnitId(String id) {}
    public void setAdSize(f_2 size) {}
    public void a(e request) {}
}
