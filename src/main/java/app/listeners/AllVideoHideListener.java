package app.listeners;

import i.c.b;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

/**
 * Hides the activity's download dialog whenever a() is called.
 */
public class AllVideoHideListener implements b
{

    public final AllVideoActivity activity;
    public AllVideoHideListener(AllVideoActivity activity) {
        this.activity=activity;
    }
    @Override
    public void a() {
        this.activity.downloadDialog.hide();
    }
}
