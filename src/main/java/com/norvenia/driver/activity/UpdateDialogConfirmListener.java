/*
 * Confirm button handler for the update dialog: starts the update for the given version through
 * its creator, then dismisses the dialog if a window was passed in.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import upgrade.lib.core.UpdateInfo2;

class UpdateDialogConfirmListener implements View.OnClickListener {
    final UpdateDialogCreator owner;
    final UpdateInfo2 versionInfo;
    final Activity activity;
    final Window window;
    final AlertDialog dialog;

    UpdateDialogConfirmListener(UpdateDialogCreator owner, UpdateInfo2 versionInfo, Activity activity, Window window, AlertDialog dialog) {
        this.owner = owner;
        this.versionInfo = versionInfo;
        this.activity = activity;
        this.window = window;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The update is started before the dismiss, so it begins even when window is null and the
        // dialog stays up.
        owner.startUpdate(versionInfo, activity);
        if (window != null) {
            dialog.dismiss();
        }
    }
}
