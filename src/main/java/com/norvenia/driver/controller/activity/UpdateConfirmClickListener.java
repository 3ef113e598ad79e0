package com.norvenia.driver.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import upgrade.lib.core.UpdateInfo2;

/**
 * Confirm button of the update dialog built by UpdateDialogCallback.
 */
class UpdateConfirmClickListener implements View.OnClickListener {

    /**
     * {@link UpdateDialogCallback}
     */
    final UpdateDialogCallback owner;
    /**
     * 版本更新信息
     */
    final UpdateInfo2 updateInfo;
    /**
     * 上下文context
     */
    final Activity activity;
    /**
     * 对话框内容Window
     */
    final Window window;
    /**
     * 对话框实例
     */
    final AlertDialog dialog;

    UpdateConfirmClickListener(UpdateDialogCallback owner, UpdateInfo2 updateInfo, Activity activity,
                               Window window, AlertDialog dialog) {
        this.owner = owner;
        this.updateInfo = updateInfo;
        this.activity = activity;
        this.window = window;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // startUpdate runs before the dismissal, and the dialog is dismissed only when a window
        // was passed in.
        owner.startUpdate(updateInfo, activity);
        if (window != null) {
            dialog.dismiss();
        }
    }
}
