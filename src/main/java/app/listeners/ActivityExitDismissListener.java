/*
 * Closes the alert dialog given at construction whenever one of its buttons is clicked, ignoring
 * both the clicked button and the dialog passed to the callback.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import world.media.wave.beat.videomaker.activities.Activity_Exit;

public class ActivityExitDismissListener implements DialogInterface.OnClickListener {
    public final Activity_Exit activity;
    public final AlertDialog dialog;
    public ActivityExitDismissListener(Activity_Exit activity, AlertDialog alert) {

        this.activity=activity;
        this.dialog=alert;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
