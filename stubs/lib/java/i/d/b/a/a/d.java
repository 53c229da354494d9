// Stand-in for the ad SDK's AdLoader (scrambled name): no ad is ever filled, each load fails (code 3) on the main thread.
package i.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i.d.b.a.e.a.bn2;

public class d {
    private final bn2 builder;

    public d(Context context, bn2 builder) { this.builder = builder; }

    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(() -> { if (builder.listener != null) builder.listener.a.b(3); });
    }
}
