/*
 * Hides the all-videos activity's download dialog whenever the download it is attached to reports
 * a pause.
 */
package app.listeners;

import com.downloader.OnPauseListener;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoPauseListener implements OnPauseListener {

    public final AllVideoActivity activity;
    public AllVideoPauseListener(AllVideoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onPause() {
        this.activity.downloadDialog.hide();
    }
}
