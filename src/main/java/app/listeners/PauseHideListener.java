package app.listeners;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class PauseHideListener implements i.c.d {
    public final AllVideoActivity activity;

    public PauseHideListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        this.activity.downloadDialog.hide();
    }
}
