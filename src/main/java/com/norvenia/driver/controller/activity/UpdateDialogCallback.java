/*
 * Builds the update prompt for MessageDialogActivity. create puts the update_dialogs layout into a
 * non-cancelable AlertDialog and fills in the version name and update notes from UpdateInfo2. It
 * hides the right button when the update is forced and attaches confirm and exit listeners to the
 * left and right buttons. When the host activity is already finishing it returns null.
 */
package com.norvenia.driver.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.norvenia.driver.R;

import app.push.ToastUtils;
import upgrade.lib.core.UpdateDialogHandler;
import upgrade.lib.core.UpdateInfo2;

class UpdateDialogCallback extends UpdateDialogHandler {
    final MessageDialogActivity activity;

    UpdateDialogCallback(MessageDialogActivity messageDialogActivity) {
        this.activity = messageDialogActivity;
    }

    @Override // upgrade.lib.core.UpdateDialogHandler
    public Dialog create(final UpdateInfo2 updateInfo, final Activity activity) {
        // The dialog is built on the passed-in activity, but the poor-network toast uses the
        // stored MessageDialogActivity's context because the passed one is finishing.
        if (activity.isFinishing()) {
            ToastUtils.showToastMessage(this.activity.context, "网络较差，请稍后重试");
            return null;
        }
        final AlertDialog create = new AlertDialog.Builder(activity, R.style.dialog).create();
        // The dialog is shown before its window's content view is set, so the custom layout goes
        // into the window the dialog has already created.
        create.show();
        create.setCancelable(false);
        Window window = create.getWindow();
        window.setContentView(R.layout.update_dialogs);
        ((TextView) window.findViewById(R.id.dialog_title)).setText("发现新版本" + updateInfo.getVersionName());
        ((TextView) window.findViewById(R.id.main_desc)).setText(updateInfo.getUpdateContent());
        if (updateInfo.isForced()) {
            // With a forced update only the left button remains, and setCancelable(false) above
            // stops the back key from closing the dialog.
            window.findViewById(R.id.right).setVisibility(8);
        }
        window.findViewById(R.id.left).setOnClickListener(new UpdateConfirmClickListener(this, updateInfo, activity, window, create));
        // The right button's listener is attached even when that button is hidden.
        window.findViewById(R.id.right).setOnClickListener(new UpdateExitClickListener(this, window, create));
        return create;
    }
}
