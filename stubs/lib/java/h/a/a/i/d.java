// Stand-in for EZFilter's video input builder (scrambled name): d loop, f prepared listener; c(view) renders nothing.
package h.a.a.i;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import cn.ezandroid.ezfilter.environment.SurfaceFitView;
import gpu.filter.i_2;

public class d {
    private final Uri uri;
    public boolean d;
    public h.a.a.i.f.d.b f;

    public d(Uri uri) { this.uri = uri; }

    public i_2 c(SurfaceFitView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (f != null && new File(uri.getPath()).exists()) f.onPrepared(new h.a.a.i.f.d());
        });
        return new i_2();
    }
}
