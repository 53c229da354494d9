/*
 * Runs the activity's sendErrorToServer with the given message and exception off the calling
 * thread, so the dialog callbacks that start it can finish the activity immediately.
 */
package app.listeners;

import world.media.wave.beat.videomaker.activities.TrimSongActivity;

public class TrimSongErrorThread extends Thread
{
    public final CharSequence message;
    public final TrimSongActivity activity;
    public final Exception exception;

    public TrimSongErrorThread(TrimSongActivity trimSongActivity, CharSequence charSequence, Exception exception)
    {
        activity=trimSongActivity;
        message=charSequence;
        this.exception=exception;
    }

    @Override
    public void run()
    {

        this.activity.sendErrorToServer(this.message, this.exception);
    }

}
