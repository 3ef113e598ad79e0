/*
 * Holds what the update prompt's confirm button needs: the provider that runs the update, the
 * update info, the activity, and the dialog with its window.
 */
package com.norvenia.driver.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import upgrade.lib.core.UpdateInfo2;

/**
 * Confirm button of the update prompt. It starts the update (the download) for this info, then dismisses
 * the prompt.
 */
class DialogConfirmClickListener implements View.OnClickListener {
    final Activity activity;
    final AlertDialog dialog;
    final UpdateInfo2 info;
    final UpdateDialogProvider outer;
    final Window window;

    DialogConfirmClickListener(UpdateDialogProvider updateDialogProvider, UpdateInfo2 updateInfo2, Activity activity, Window window, AlertDialog alertDialog) {
        this.outer = updateDialogProvider;
        this.info = updateInfo2;
        this.activity = activity;
        this.window = window;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.outer.startUpdate(this.info, this.activity);
        // The dialog is dismissed only when a window was supplied; with a null window the update
        // still starts and the dismiss call is skipped.
        if (this.window != null) {
            this.dialog.dismiss();
        }
    }
}
