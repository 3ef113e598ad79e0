/*
 * Handler for the update dialog's later button. It records the current time and the offered
 * version code in app preferences, dismisses the dialog if a window was given, and then continues
 * to login on the activity reached through the creator's owner.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import app.util.AppPrefs;
import upgrade.lib.core.UpdateInfo2;

class UpdateDialogLaterListener implements View.OnClickListener {
    final UpdateDialogCreator owner;
    final UpdateInfo2 versionInfo;
    final Window window;
    final AlertDialog dialog;

    UpdateDialogLaterListener(UpdateDialogCreator owner, UpdateInfo2 versionInfo, Window window, AlertDialog dialog) {
        this.owner = owner;
        this.versionInfo = versionInfo;
        this.window = window;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppPrefs.setUpdateTime(owner.owner.activity.activityContext, System.currentTimeMillis());
        AppPrefs.setVersionCode(owner.owner.activity.activityContext,
                versionInfo.getVersionCode());
        if (window != null) {
            dialog.dismiss();

        }
        // Login runs whether or not the dialog was dismissed.
        owner.owner.activity.login();
    }
}
