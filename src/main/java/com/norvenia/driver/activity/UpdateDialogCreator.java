/*
 * Decides, for the login click handler, whether to show an update prompt or go straight to login.
 * A version code of 0 runs login and returns no dialog. Otherwise login also runs without a prompt
 * when the same version was recorded less than three days ago and the update is not forced. In
 * every other case it builds a non-cancelable dialog with the update text and version title, hides
 * the right button for forced updates, and gives both buttons listeners.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import upgrade.lib.core.UpdateDialogHandler;
import upgrade.lib.core.UpdateInfo2;

import app.util.AppPrefs;

import com.norvenia.driver.R;

class UpdateDialogCreator extends UpdateDialogHandler {
    final LoginClickListener owner;

    UpdateDialogCreator(LoginClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Dialog create(UpdateInfo2 updateInfo, Activity activity) {
        if (updateInfo.getVersionCode() == 0) {
            owner.activity.login();
            return null;
        } else {
            int updateCode = AppPrefs.getVersionCode(owner.activity.activityContext);
            long updateTime = AppPrefs.getUpdateTime(owner.activity.activityContext);
            long nowTime = System.currentTimeMillis();
            // 1000*60*60*24*3 is 259,200,000 ms, which is three days and still fits in an int.
            // Example: prefs hold version 5 saved two days ago and the update is version 5, not
            // forced, so login runs. If the update were version 6, or forced, the dialog would
            // appear.
            if (nowTime - updateTime < 1000 * 60 * 60 * 24 * 3
                    && updateCode == updateInfo.getVersionCode()
                    && !updateInfo.isForced()) {
                owner.activity.login();
                return null;
            }
            // The dialog is shown before its window content is replaced, because showing an
            // AlertDialog installs its default layout, which would otherwise cover the custom one.
            AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            window.setContentView(R.layout.update_dialogs);
            TextView mainTv = (TextView) window.findViewById(R.id.main_desc);
            mainTv.setText(updateInfo.getUpdateContent());
            TextView alertTitle = (TextView) window.findViewById(R.id.dialog_title);
            alertTitle.setText("发现新版本" + updateInfo.getVersionName());
            if (updateInfo.isForced()) {
                // For a forced update only the left button stays visible, and with
                // setCancelable(false) back cannot dismiss the dialog either.
                window.findViewById(R.id.right).setVisibility(View.GONE);
            }
            window.findViewById(R.id.left)
                    .setOnClickListener(new UpdateDialogConfirmListener(this, updateInfo, activity, window, alertDialog));
            window.findViewById(R.id.right)
                    .setOnClickListener(new UpdateDialogLaterListener(this, updateInfo, window, alertDialog));
            return alertDialog;
        }
    }
}
