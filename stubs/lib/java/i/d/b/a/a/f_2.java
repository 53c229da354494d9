// Stand-in for the ad SDK's AdSize (scrambled name): the adaptive banner size.
package i.d.b.a.a;

import android.content.Context;

public class f_2 {
    public static f_2 a(Context context, int width) { return new f_2(); }
}
