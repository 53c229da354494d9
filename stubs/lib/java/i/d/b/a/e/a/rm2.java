// Stand-in for the ad SDK's remote call that makes a builder (scrambled name).
package i.d.b.a.e.a;

import android.content.Context;

public abstract class rm2<T> {
    public abstract T a(Context context, boolean remote);
}
