/*
 * Postpones the next error-report prompt by storing a count threshold in preferences, then
 * finishes the trimming activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import world.media.wave.beat.videomaker.activities.TrimSongActivity;

public class TrimSongRetryListener implements DialogInterface.OnClickListener
{

    public final TrimSongActivity activity;
    public final SharedPreferences.Editor editor;
    public final int errorCount;

    public TrimSongRetryListener(TrimSongActivity trimSongActivity, SharedPreferences.Editor edit, int i)
    {
        activity=trimSongActivity;
        editor=edit;
        errorCount=i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // The threshold is twice the current count plus one; for example, errorCount 3 stores 7,
        // which is committed before finish().
        this.editor.putInt("err_server_check", (this.errorCount * 2) + 1);
        Log.i("Ringdroid", "Won't check again until " + ((this.errorCount * 2) + 1) + " errors.");
        this.editor.commit();
        this.activity.finish();
    }
}
