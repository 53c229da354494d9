// Stand-in for the ad SDK's InterstitialAd (scrambled name): no ad is ever filled, each load fails (code 3) on the main thread.
package i.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k_2 {
    private c listener;

    public k_2(Context context) {}
    public void a(String unitId) {}
    public void a(c listener) { this.listener = listener; }
    public boolean a() { return false; }
    public void b() {}

    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.b(3); });
    }
}
