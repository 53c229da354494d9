/*
 * Writes the selected section of the loaded sound to a file on a worker thread, then reports
 * success or failure through the activity's handler. Both paths dismiss the progress dialog.
 */
package app.listeners;

import java.io.File;

import app.audio.SoundFile;
import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.TrimSongActivity;

public class TrimSongWriteThread  extends Thread
{
    /* Output path, start and end offsets, duration */
    public final String path;
    /**
     * The section is given as start and end offsets; writeFile receives the start and their
     * difference, so 100 to 400 passes length 300 from offset 100.
     */
    public final int startOffset;
    public final int endOffset;
    public final int duration;

    /* Activity */
    public final TrimSongActivity activity;

    public TrimSongWriteThread(TrimSongActivity activity, String str, int startOffset, int endOffset, int i) {
        this.activity = activity;
        this.path = str;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.duration = i;
    }

    @Override
    public void run()
    {
        File file = new File(path);
        try
        {
            this.activity.soundFile.writeFile(file, startOffset,endOffset - startOffset);
            SoundFile.ProgressListener progressListener = new SoundFile.ProgressListener()
            {
                public boolean reportProgress(double next)
                {
                    return true;
                }
            };
            // Reads the written file back with a progress listener that always returns true; the
            // created SoundFile is not kept.
            SoundFile.create(path, progressListener);
        } catch (Exception e)
        {
            activity.progressDialog.dismiss();
            CharSequence errorMessage;
            Exception exception;
            // A full disk is recognised only by this exact exception message: it shows the
            // no-space text and drops the exception, while any other failure shows the write-error
            // text with the exception attached.
            if ("No space left on device".equals(e.getMessage()))
            {
                errorMessage = this.activity.getResources().getText(R.string.no_space_error);
                exception = null;
            } else
                {
                errorMessage = this.activity.getResources().getText(R.string.write_error);
                exception = e;
            }
            final CharSequence finalErrorMessage = errorMessage;
            final Exception finalException = exception;
            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    TrimSongActivity.handleError(TrimSongWriteThread.this.activity, "WriteError", finalErrorMessage, finalException);
                }
            };
            // handleError is posted to the handler rather than called here, so it runs on the
            // handler's thread, and the return skips the success path.
            this.activity.handler.post(runnable);
            return;
        }
        this.activity.progressDialog.dismiss();
        // On success the handler gets message code 0 with the output path as its object.
        this.activity.handler.obtainMessage(0, path).sendToTarget();
        System.out.println(new StringBuilder().append("==== duratio ").append(this.duration).toString());
    }
}
