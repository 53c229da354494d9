// Stand-in for the ffmpeg runner's log: its tag and debug flag.
package nl.bravobit.ffmpeg;

public class Log {
    public static String TAG = "FFmpeg";
    public static boolean DEBUG = true;

    public static void d(Object message) { if (DEBUG) android.util.Log.d(TAG, String.valueOf(message)); }
    public static void e(Object message, Throwable t) { if (DEBUG) android.util.Log.e(TAG, String.valueOf(message), t); }
}
