package app.listeners;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.io.File;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

/**
 * When the preview is downloaded, downloads the main video from inputPath into outputPath, then the
 * thumbnail from tempPath. On error it deletes the output tree and hides the dialog.
 */
public class AllVideoEncodeTask implements OnDownloadListener {
    public final AllVideoActivity activity;
    public final String inputPath;
    public final String outputPath;
    public final String tempPath;
    public AllVideoEncodeTask(AllVideoActivity activity, String inputPath, String outputPath, String tempPath 	) {
        this.activity=activity;
        this.inputPath=inputPath;
        this.outputPath=outputPath;
        this.tempPath=tempPath;
    }
    @Override
    public void onDownloadComplete() {
        AllVideoActivity activity=this.activity;
        String inputPath=this.inputPath;
        String tempPath=this.tempPath;
        String outPutPath=this.outputPath;
        // tempPath is not given to the builder. Only VideoProcessTask receives it.
        DownloadRequestBuilder builder = new DownloadRequestBuilder(inputPath,outPutPath,"video.mp4");
        DownloadRequest request = new DownloadRequest(builder);
        // All four listeners are attached before the request's start() call.
        request.onStartOrResumeListener = new StepTwoListener(activity);
        request.onPauseListener = new PauseHideListener(activity);
        request.onCancelListener = new HideProgressListener(activity);
        request.onProgressListener = new ExportProgressListener(activity);
        request.start(new VideoProcessTask(activity,tempPath,outPutPath));
    }

    @Override
    public void onError(Error error) {
        // Deletes outputPath recursively before hiding the dialog.
        this.activity.deleteRecursive(new File(this.outputPath));
        this.activity.downloadDialog.hide();
    }

}
