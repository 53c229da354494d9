// Stand-in for the ad SDK's init calls and the download library's temp path (scrambled names, nested i_2).
package g.b.k;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class k_2 {
    public static class i_2 {
        public static void b(Context context, String appId) {}

        public static void a(Context context, i.d.b.a.a.w.c listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(null));
        }

        public static String b(String dirPath, String fileName) {
            return dirPath + File.separator + fileName + ".temp";
        }
    }
}
