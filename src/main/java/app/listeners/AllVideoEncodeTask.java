package app.listeners;

import i.c.o.a;

import java.io.File;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

/**
 * Runs the export of inputPath to outputPath. On error it deletes the output tree and hides the
 * dialog.
 */
public class AllVideoEncodeTask implements i.c.c {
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
    public void a() {
        AllVideoActivity activity=this.activity;
        String inputPath=this.inputPath;
        String tempPath=this.tempPath;
        String outPutPath=this.outputPath;
        // tempPath is not given to the builder. Only VideoProcessTask receives it.
        i.c.o.e builder = new i.c.o.e(inputPath,outPutPath,"video.mp4");
        a request = new a(builder);
        // All four listeners are attached before the request's a() call.
        request.n = new StepTwoListener(activity);
        request.o = new PauseHideListener(activity);
        request.p = new HideProgressListener(activity);
        request.l = new ExportProgressListener(activity);
        request.a(new VideoProcessTask(activity,tempPath,outPutPath));
    }

    @Override
    public void a(i.c.a error) {
        // Deletes outputPath recursively before hiding the dialog.
        this.activity.deleteRecursive(new File(this.outputPath));
        this.activity.downloadDialog.hide();
    }

}
