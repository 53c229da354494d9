/*
 * On the error dialog's button, sends the stored message and exception through TrimSongErrorThread
 * and finishes the trimming activity without waiting for the send. Unlike TrimSongAllowListener,
 * it writes no preference.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import world.media.wave.beat.videomaker.activities.TrimSongActivity;

public class TrimSongErrorOkListener implements DialogInterface.OnClickListener
{
    public final CharSequence message;
    public final TrimSongActivity activity;
    public final Exception exception;

    public TrimSongErrorOkListener(TrimSongActivity trimSongActivity, CharSequence charSequence, Exception exception)
    {
        activity=trimSongActivity;
        message=charSequence;
        this.exception=exception;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        Log.i("Ringdroid", "sendErrToServerAndFinish");
        new TrimSongErrorThread(this.activity, this.message, this.exception).start();
        Log.i("Ringdroid", "sendErrToServerAndFinish calling finish");
        this.activity.finish();
    }
}
