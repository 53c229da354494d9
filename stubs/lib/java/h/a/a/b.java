// Stand-in for EZFilter's entry point (scrambled name): a(uri) starts a video input builder.
package h.a.a;

import android.net.Uri;

public class b {
    public static h.a.a.i.d a(Uri uri) { return new h.a.a.i.d(uri); }
}
