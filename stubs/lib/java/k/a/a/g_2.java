// Stand-in for the ffmpeg runner's context holder: a is the context.
package k.a.a;

import android.content.Context;

public class g_2 {
    public final Context a;

    public g_2(Context context) { a = context; }
}
