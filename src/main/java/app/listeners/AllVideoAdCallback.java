package app.listeners;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoAdCallback extends i.d.b.a.a.c {
    public final AllVideoActivity activity;

    @Override
    public void b(int i) {
    }

    public AllVideoAdCallback(AllVideoActivity allVideoActivity) {
        this.activity = allVideoActivity;
    }
}
