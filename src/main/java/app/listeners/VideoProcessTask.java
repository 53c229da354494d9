/*
 * Completion listener for one download step in AllVideoActivity. When its file is done, it queues
 * a thumb.png download from thumbUrl into the same folder. That request gets the step-three label,
 * pause and cancel listeners that hide the dialog, a percentage progress reporter, and
 * PreviewOpenTask as its finish handler. On failure it deletes the folder and hides the dialog.
 */
package app.listeners;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.io.File;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class VideoProcessTask implements OnDownloadListener {
    public final AllVideoActivity activity;
    public final String thumbUrl;
    public final String filePath;

    public VideoProcessTask(AllVideoActivity activity, String thumbUrl, String filePath) {
        this.activity = activity;
        this.thumbUrl = thumbUrl;
        this.filePath = filePath;
    }

    @Override
    public void onDownloadComplete() {
        // Start the second download into the same folder and wire its progress callbacks
        DownloadRequestBuilder builder = new DownloadRequestBuilder(this.thumbUrl, this.filePath, "thumb.png");
        DownloadRequest request = new DownloadRequest(builder);
        request.onStartOrResumeListener = new StepThreeListener(this.activity);
        request.onPauseListener = new PauseDismissListener(this.activity);
        request.onCancelListener = new DismissOnDoneListener(this.activity);
        request.onProgressListener = new ExportProgressReporter(this.activity);
        // Chaining from onDownloadComplete means the thumbnail request starts only after the
        // earlier file has fully downloaded.
        request.start(new PreviewOpenTask(this.activity, this.filePath));
    }

    @Override
    public void onError(Error error) {
        // Removing the whole folder also drops files fetched by earlier steps, so a later retry
        // starts from an empty folder.
        this.activity.deleteRecursive(new File(this.filePath));
        this.activity.downloadDialog.hide();
    }
}
