package app.listeners;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

/**
 * Subclass tied to one all-videos activity, fixed at construction.
 */
public class AllVideoActivityListener extends i.d.b.a.a.c {

    public final AllVideoActivity activity;
    public AllVideoActivityListener(AllVideoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void b(int i)
    {


    }


}
