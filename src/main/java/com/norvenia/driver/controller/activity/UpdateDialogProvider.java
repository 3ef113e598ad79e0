/*
 * Builds the non-cancelable update dialog from UpdateInfo2. It offers a confirm button and a skip
 * button, and the skip button is hidden for forced updates. It returns null, and shows nothing, in
 * four cases: the info is missing, the version code is 0, there is no activity, or the user
 * skipped this same non-forced version less than three days ago. SkipUpdateClickListener writes
 * the skip time and version that this method reads.
 */
package com.norvenia.driver.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvenia.driver.R;

import app.util.AppPrefs;

import upgrade.lib.core.UpdateDialogHandler;
import upgrade.lib.core.UpdateInfo2;

/**
 * 更新对话框实现
 */
class UpdateDialogProvider extends UpdateDialogHandler {
    /**
     * {@link MainActivity}
     */
    final MainActivity activity;

    UpdateDialogProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog create(UpdateInfo2 updateInfo, Activity activity) {
        if (updateInfo == null){
            return null;
        }

        if (updateInfo.getVersionCode() == 0) {
            return null;
        }

        if (activity == null){
            return null;
        }
        
        // The skip state is read through the MainActivity field's context, not through the
        // activity parameter.
        int skipUpdateVersionCode = AppPrefs.getVersionCode(this.activity.context);
        long skipUpdateTime = AppPrefs.getUpdateTime(this.activity.context);

        long interval = System.currentTimeMillis() - skipUpdateTime;
        // 1000 * 60 * 60 * 24 * 3 = 259,200,000 ms (three days), which fits in int before widening
        // to long.
        long logInterval = 1000 * 60 * 60 * 24 * 3;
        if (interval < logInterval && skipUpdateVersionCode == updateInfo.getVersionCode() && !updateInfo.isForced()) {
            return null;
        }

        AlertDialog mAlertDialog;
        mAlertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        mAlertDialog.show();
        // Because the dialog is not cancelable, only the buttons wired below can close it.
        mAlertDialog.setCancelable(false);
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.update_dialogs);
        TextView content = (TextView) window.findViewById(R.id.main_desc);
        content.setText(updateInfo.getUpdateContent());
        TextView title = (TextView) window.findViewById(R.id.dialog_title);
        title.setText("发现新版本" + updateInfo.getVersionName());
        // A forced update hides the skip button, so only the confirm button remains.
        if (updateInfo.isForced()) {
            window.findViewById(R.id.right).setVisibility(View.GONE);
        }
        window.findViewById(R.id.left).setOnClickListener(new DialogConfirmClickListener(this, updateInfo, activity, window, mAlertDialog));
        window.findViewById(R.id.right).setOnClickListener(new SkipUpdateClickListener(this, updateInfo, window, mAlertDialog));

        return mAlertDialog;
    }
}
