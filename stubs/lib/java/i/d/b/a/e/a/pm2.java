// Stand-in for the ad SDK's call that makes the AdLoader.Builder bn2 (scrambled name).
package i.d.b.a.e.a;

import android.content.Context;

public class pm2 extends rm2<bn2> {
    public pm2(gm2 factory, Context context, String adUnitId, lb adapterCreator) {}

    @Override
    public bn2 a(Context context, boolean remote) { return new bn2(); }
}
