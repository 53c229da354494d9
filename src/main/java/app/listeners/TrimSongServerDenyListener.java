/*
 * Records that error reports are declined by storing 1 under err_server_allowed, commits it, and
 * finishes the trimming activity; no report is sent.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import world.media.wave.beat.videomaker.activities.TrimSongActivity;

public class TrimSongServerDenyListener implements DialogInterface.OnClickListener
{


    public final TrimSongActivity activity;
    public final SharedPreferences.Editor editor;

    public TrimSongServerDenyListener(TrimSongActivity trimSongActivity, SharedPreferences.Editor edit)
    {
        activity=trimSongActivity;
        editor=edit;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        editor.putInt("err_server_allowed", 1);
        editor.commit();
        activity.finish();
    }
}
