/*
 * Handles the exit button of the update dialog by closing the dialog and finishing the owner's
 * activity.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

class UpdateExitClickListener implements View.OnClickListener {
    /**
     * {@link UpdateDialogCallback}
     */
    final UpdateDialogCallback owner;
    /**
     * 对话框内容Window
     */
    final Window window;
    /**
     * 对话框实例
     */
    final AlertDialog dialog;

    UpdateExitClickListener(UpdateDialogCallback owner, Window window, AlertDialog dialog) {
        this.owner = owner;
        this.window = window;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The activity is finished even when no window was passed and the dialog is left open.
        if (window != null)
            dialog.dismiss();
        owner.activity.finish();
    }
}
