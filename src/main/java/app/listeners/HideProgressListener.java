package app.listeners;

import i.c.b;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class HideProgressListener implements b {
    public final AllVideoActivity activity;

    public HideProgressListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.downloadDialog.hide();
    }
}
