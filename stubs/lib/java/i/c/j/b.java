// Stand-in for the download library's executor supplier: b runs background work, c runs on the main thread.
package i.c.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {
    public final ExecutorService b = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "download");
        t.setDaemon(true);
        return t;
    });
    public final Executor c = r -> new Handler(Looper.getMainLooper()).post(r);
}
