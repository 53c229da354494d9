// Stand-in for the ffmpeg runner's log: tag a, flag b.
package k.a.a;

import android.util.Log;

public class j_2 {
    public static String a = "FFmpeg";
    public static boolean b = true;

    public static void a(String message) { if (b) Log.d(a, message); }
    public static void a(String message, Throwable t) { if (b) Log.e(a, message, t); }
}
