package app.listeners;

import com.downloader.OnCancelListener;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

/**
 * Hides the activity's download dialog whenever the download is cancelled.
 */
public class AllVideoHideListener implements OnCancelListener
{

    public final AllVideoActivity activity;
    public AllVideoHideListener(AllVideoActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onCancel() {
        this.activity.downloadDialog.hide();
    }
}
