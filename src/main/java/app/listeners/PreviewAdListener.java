package app.listeners;

import i.d.b.a.a.w.b;

import world.media.wave.beat.videomaker.activities.PreviewVideoActivity;

public class PreviewAdListener implements i.d.b.a.a.w.c {
    public final PreviewVideoActivity activity;

    public PreviewAdListener(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b rewardItem) {
    }
}
