/*
 * Shows, for a tapped list entry, a confirmation dialog offering to open that entry in the Google
 * Play Store. Each list element is read as a SelectionState: its name fills the title and message,
 * and its folder is used as the package id in the store link. Choosing Yes first tries the market:
 * scheme and falls back to a web link when no activity handles it. Choosing No dismisses the
 * dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.media.picker.SelectionState;
import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.Activity_Exit;

public class ActivityExitItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_Exit activity;
    /**
     * Raw list whose elements are read as SelectionState by position, so any other element type
     * throws ClassCastException on click.
     */
    public final ArrayList items;
    public ActivityExitItemClickListener(Activity_Exit activity, ArrayList items) {


        this.activity=activity;
        this.items=items;

    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long j)
    {
        // The position i is final so that the Yes callback can index the same item after the
        // dialog has been shown.
        AlertDialog.Builder title = new AlertDialog.Builder(this.activity, R.style.CustomDialogTheme).setTitle(((SelectionState) this.items.get(i)).name);
        StringBuilder sb = new StringBuilder();
        sb.append("Do you want to open ");
        sb.append(((SelectionState) this.items.get(i)).name);
        sb.append(" in Google Play Store?");
        title.setMessage(sb.toString()).setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialogInterface, int which)
            {
                try
                {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + ((SelectionState) items.get(i)).folder)
                    ));
                }
                catch (ActivityNotFoundException e) {
                    StringBuilder sb = new StringBuilder();
                    // Used only when the market: intent finds no handler; for example, folder
                    // "a.b" gives the web details page for id a.b.
                    sb.append("http://play.google.com/store/apps/details?id=");
                    sb.append(((SelectionState) ActivityExitItemClickListener.this.items.get(i)).folder);
                    activity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(sb.toString())
                            )
                    );
                    dialogInterface.dismiss();
                }
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }
}
