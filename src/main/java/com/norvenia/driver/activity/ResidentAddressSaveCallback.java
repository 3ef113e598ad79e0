/*
 * Reports the result of saving the resident address. A success shows a confirmation toast and,
 * unless the activity is finishing, calls loadDriverInfo to fetch the profile again; an error
 * shows the server message or a fixed fallback text.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * Result of saving the resident address chosen in ResidentAddressActivity; the profile reloads to show it.
 */
class ResidentAddressSaveCallback implements ResultCallback<JsonResultDataBaseBean<Object>> {
    final DriverInformationActivity activity;

    ResidentAddressSaveCallback(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<Object> result) {
        ToastUtils.showToastMessage(activity.activityContext, "常驻地址已保存");
        // Skips the reload once the activity is finishing, so no new request starts for a screen
        // that is going away.
        if (!activity.isFinishing()) {
            activity.loadDriverInfo();
        }
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String body, Exception exception) {
        // A null message falls back to the fixed failure text; an empty message is shown as it is.
        ToastUtils.showToastMessage(activity.activityContext, message == null ? "常驻地址保存失败" : message);
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
    }
}
