/*
 * Handles the button that allows error reports. It records the choice in shared preferences, sends
 * the stored message and exception on a background thread, and finishes the trimming activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import world.media.wave.beat.videomaker.activities.TrimSongActivity;

public class TrimSongAllowListener  implements DialogInterface.OnClickListener
{

    public final TrimSongActivity activity;
    public final SharedPreferences.Editor editor;
    public final CharSequence message;
    public final Exception exception;

    public TrimSongAllowListener(TrimSongActivity trimSongActivity, SharedPreferences.Editor edit, CharSequence charSequence, Exception exception)
    {
        activity=trimSongActivity;
        editor=edit;
        message=charSequence;
        this.exception=exception;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // err_server_allowed gets 2 here and 1 in TrimSongServerDenyListener; commit() writes it
        // synchronously before the report thread starts.
        editor.putInt("err_server_allowed", 2);
        editor.commit();
        Log.i("Ringdroid", "sendErrToServerAndFinish");
        // The report runs on its own thread, so finish() is called without waiting for it.
        new TrimSongErrorThread(this.activity, message, exception).start();
        Log.i("Ringdroid", "sendErrToServerAndFinish calling finish");
        activity.finish();
    }
}
