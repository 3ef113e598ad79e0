/*
 * Closes the update dialog when its secondary button is pressed, without starting any update.
 */
package app.util;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

class CancelClickListener implements View.OnClickListener {
    final UpdateDialogCreator owner;
    final Window window;
    final AlertDialog dialog;

    CancelClickListener(UpdateDialogCreator owner, Window window, AlertDialog alertDialog) {
        this.owner = owner;
        this.window = window;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal depends on the window captured when the dialog was built being non-null.
        if (this.window != null)
            dialog.dismiss();
    }
}
