package app.listeners;

import i.c.o.a;

import java.io.File;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

/**
 * On success chains another request under the same folder; on failure removes everything under
 * filePath and hides the dialog.
 */
public class VideoProcessTask implements i.c.c {
    public final AllVideoActivity activity;
    public final String folderName;
    public final String filePath;

    public VideoProcessTask(AllVideoActivity activity, String folderName, String filePath) {
        this.activity = activity;
        this.folderName = folderName;
        this.filePath = filePath;
    }

    @Override
    public void a() {
        // Start the second download into the same folder and wire its progress callbacks
        i.c.o.e builder = new i.c.o.e(this.folderName, this.filePath, "thumb.png");
        a request = new a(builder);
        request.n = new StepThreeListener(this.activity);
        request.o = new PauseDismissListener(this.activity);
        request.p = new DismissOnDoneListener(this.activity);
        request.l = new ExportProgressReporter(this.activity);
        // PreviewOpenTask gets filePath as its folder, so it looks for tmp.mp4 and video.mp4
        // there.
        request.a(new PreviewOpenTask(this.activity, this.filePath));
    }

    @Override
    public void a(i.c.a error) {
        // Deletes the whole filePath tree, not only thumb.png.
        this.activity.deleteRecursive(new File(this.filePath));
        this.activity.downloadDialog.hide();
    }
}
