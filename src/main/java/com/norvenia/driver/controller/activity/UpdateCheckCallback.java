/*
 * Update check callback for the settings screen that reacts only when no update exists, showing a
 * short already-latest toast; errors and completion are ignored.
 */
package com.norvenia.driver.controller.activity;

import android.widget.Toast;

import upgrade.lib.core.RequestCallback;

class UpdateCheckCallback extends RequestCallback {
    final SettingActivity activity;

    UpdateCheckCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoUpdate() {
        Toast.makeText(this.activity.context, "已经是最新版本", 0).show();
    }
}
