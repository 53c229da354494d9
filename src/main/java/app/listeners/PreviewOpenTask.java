/*
 * Completion listener for the last download in AllVideoActivity's chain. On success it opens
 * PreviewVideoActivity with the paths of tmp.mp4 and video.mp4 in the work folder, shows an
 * interstitial and hides the dialog. On error it deletes the whole folder and hides the dialog.
 */
package app.listeners;

import android.content.Intent;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;
import world.media.wave.beat.videomaker.activities.PreviewVideoActivity;

public class PreviewOpenTask implements OnDownloadListener {
    public final AllVideoActivity activity;
    public final String folderPath;

    public PreviewOpenTask(AllVideoActivity activity, String folderPath) {
        this.activity = activity;
        this.folderPath = folderPath;
    }

    @Override
    public void onDownloadComplete() {
        // Only paths are built here; neither file is checked for existence before being handed on.
        File tmpFile = new File(this.folderPath + File.separator + "tmp.mp4");
        File mainVideoFile = new File(this.folderPath + File.separator + "video.mp4");
        Intent intent = new Intent(this.activity, PreviewVideoActivity.class);
        intent.putExtra("folder", tmpFile.getPath());
        intent.putExtra("folder_main_video", mainVideoFile.getPath());
        this.activity.startActivity(intent);
        this.activity.showInterstitialAd();
        this.activity.downloadDialog.hide();
    }

    @Override
    public void onError(Error error) {
        // The folder is shared by every step of the chain, so this discards the files of earlier
        // steps as well.
        this.activity.deleteRecursive(new File(this.folderPath));
        this.activity.downloadDialog.hide();
    }
}
