// Stand-in for the ad SDK's UnifiedNativeAd implementation (scrambled name): c is the icon image.
package i.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import i.d.b.a.a.t.j_2;

public abstract class z4 extends j_2 {
    public Image c;

    public static class Image {
        public Drawable b_3;
    }
}
