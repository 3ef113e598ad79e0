/*
 * Update-check callback for MessageDialogActivity that acts only when no update exists: it shows a
 * short toast saying the app is already the latest version, then closes the activity.
 */
package com.norvenia.driver.controller.activity;

import android.widget.Toast;

import upgrade.lib.core.RequestCallback;

class LatestVersionCallback extends RequestCallback {
    final MessageDialogActivity activity;

    @Override // upgrade.lib.core.RequestCallback
    public void onStart() {
    }

    /**
     * Errors are ignored, so after a failed check the activity stays open.
     */
    @Override // upgrade.lib.core.RequestCallback
    public void onError(int code, String message) {
    }

    LatestVersionCallback(MessageDialogActivity messageDialogActivity) {
        this.activity = messageDialogActivity;
    }

    @Override // upgrade.lib.core.RequestCallback
    public void onNoUpdate() {
        Toast.makeText(this.activity, "已经是最新版本", 0).show();
        this.activity.finish();
    }
}
