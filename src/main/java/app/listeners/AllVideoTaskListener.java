package app.listeners;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

/**
 * Subclass tied to one all-videos activity, fixed at construction.
 */
public class AllVideoTaskListener extends i.d.b.a.a.q.a
{
    public final AllVideoActivity activity;
    public AllVideoTaskListener(AllVideoActivity activity) {
        this.activity=activity;
    }

    @Override // i.d.b.a.a.q.a
    public void a()
    {

    }
}
