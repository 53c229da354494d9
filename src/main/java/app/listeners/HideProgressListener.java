/*
 * Cancel callback for a download request that hides the AllVideoActivity download dialog; hide
 * keeps the dialog object for later reuse.
 */
package app.listeners;

import com.downloader.OnCancelListener;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class HideProgressListener implements OnCancelListener {
    public final AllVideoActivity activity;

    public HideProgressListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        this.activity.downloadDialog.hide();
    }
}
