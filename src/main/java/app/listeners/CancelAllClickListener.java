package app.listeners;

import android.view.View;

import i.c.n.b;
import i.c.o.a;

import java.util.Map;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class CancelAllClickListener implements View.OnClickListener {
    public final AllVideoActivity activity;

    public CancelAllClickListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismisses rather than hides, unlike the other download listeners.
        this.activity.downloadDialog.dismiss();
        // Cancel every queued download and clean up its partial file
        b instance = b.a();
        for (Map.Entry<Integer, a> entry : instance.a.entrySet()) {
            a request = entry.getValue();
            // Null values are skipped and left in the map.
            if (request != null) {
                request.s = i.c.i_2.CANCELLED;
                if (request.f != null) {
                    request.f.cancel(true);
                }
                ((i.c.j.b) i.c.j.a.a().a).c.execute(new i.c.o.d(request));
                String path = g.b.k.k_2.i_2.b(request.c, request.d);
                ((i.c.j.b) i.c.j.a.a().a).b.execute(new i.c.p.a(request.q, path));
                // Removes by request.q rather than the entry key, so q must equal the key it was
                // stored under.
                instance.a.remove(Integer.valueOf(request.q));
            }
        }
    }
}
