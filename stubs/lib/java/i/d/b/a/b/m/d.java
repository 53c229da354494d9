// Stand-in for the ad SDK's internal logger (scrambled name): b logs an error, c a warning.
package i.d.b.a.b.m;

import android.util.Log;

public class d {
    public static final String TAG = "Ads";

    public static void b(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void c(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
