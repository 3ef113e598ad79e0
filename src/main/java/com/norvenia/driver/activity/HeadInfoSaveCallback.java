/*
 * Handles the answer to saving the new avatar key. Success shows a toast and reloads the driver
 * info so the new avatar appears. Errors show the server message, or a default text when that
 * message is null. onFinish closes the loading dialog that was left open through the earlier
 * upload steps.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * The new avatar saved: show the fresh data.
 */
class HeadInfoSaveCallback implements ResultCallback<JsonResultDataBaseBean<Object>> {
    final DriverInformationActivity activity;

    HeadInfoSaveCallback(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<Object> result) {
        ToastUtils.showToastMessage(activity.activityContext, "头像已更新");
        if (!activity.isFinishing()) {
            // The reload is skipped when the activity is finishing, but the toast above still
            // shows.
            activity.loadDriverInfo();
        }
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String body, Exception exception) {
        ToastUtils.showToastMessage(activity.activityContext, message == null ? "头像保存失败" : message);
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
        activity.dismissLoadingDialog();
    }
}
