/*
 * Handles the skip button of the update dialog by recording the current time and the offered
 * version code.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import app.util.AppPrefs;
import upgrade.lib.core.UpdateInfo2;

class SkipUpdateClickListener implements View.OnClickListener {
    /**
     * {@link UpdateDialogProvider}
     */
    final UpdateDialogProvider owner;
    /**
     * 对话框中的更新数据
     */
    final UpdateInfo2 updateInfo;
    /**
     * 对话框内容Window对象
     */
    final Window window;
    /**
     * 对话框
     */
    final AlertDialog dialog;

    SkipUpdateClickListener(UpdateDialogProvider owner, UpdateInfo2 updateInfo, Window window, AlertDialog dialog) {
        this.owner = owner;
        this.updateInfo = updateInfo;
        this.window = window;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // UpdateDialogProvider.create reads both values and suppresses the dialog for three days
        // for this same version unless the update is forced.
        AppPrefs.setUpdateTime(owner.activity.context, System.currentTimeMillis());
        AppPrefs.setVersionCode(owner.activity.context, updateInfo.getVersionCode());
        // The dialog is dismissed only when a window was passed in.
        if (window != null)
            dialog.dismiss();
    }
}
