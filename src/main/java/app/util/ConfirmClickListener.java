/*
 * Starts the update through the dialog handler when the confirm button is pressed, then closes the
 * dialog.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import upgrade.lib.core.UpdateInfo2;

class ConfirmClickListener implements View.OnClickListener {
    final UpdateDialogCreator owner;
    final UpdateInfo2 info;
    final Activity activity;
    final Window window;
    final AlertDialog dialog;

    /**
     * All values come from UpdateDialogCreator.create, which builds one listener for each dialog
     * it makes.
     */
    ConfirmClickListener(UpdateDialogCreator owner, UpdateInfo2 info, Activity activity, Window window, AlertDialog alertDialog) {
        this.owner = owner;
        this.info = info;
        this.activity = activity;
        this.window = window;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Hands the update over to the dialog handler's update action
        this.owner.startUpdate(info, activity);
        // The update is requested before the dialog closes, and the close is skipped when no
        // window was captured.
        if (window != null)
            dialog.dismiss();
    }
}
