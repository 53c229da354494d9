/*
 * Pause callback for a download request that hides the AllVideoActivity download dialog instead of
 * dismissing it, so the dialog object can be shown again.
 */
package app.listeners;

import com.downloader.OnPauseListener;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class PauseHideListener implements OnPauseListener {
    public final AllVideoActivity activity;

    public PauseHideListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        this.activity.downloadDialog.hide();
    }
}
