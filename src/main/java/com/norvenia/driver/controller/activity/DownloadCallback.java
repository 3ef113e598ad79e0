/*
 * Download listener for MessageDialogActivity: a completed download closes the activity, while a
 * failed one shows the error message as a toast on the application context and leaves the activity
 * open.
 */
package com.norvenia.driver.controller.activity;

import java.io.File;

import app.push.ToastUtils;
import upgrade.lib.core.DownloadListener;

class DownloadCallback extends DownloadListener {
    final MessageDialogActivity activity;

    DownloadCallback(MessageDialogActivity messageDialogActivity) {
        this.activity = messageDialogActivity;
    }

    @Override // upgrade.lib.core.DownloadListener
    public void onComplete(File file) {
        // The downloaded file itself is not used here.
        this.activity.finish();
    }

    @Override // upgrade.lib.core.DownloadListener
    public void onError(int code, String message) {
        ToastUtils.showToastMessage(this.activity.getApplicationContext(), message);
    }
}
