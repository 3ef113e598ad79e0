/*
 * Receives the profile request started in loadDriverInfo. A result with data is shown through
 * showDriverInfo unless the activity is finishing; an error shows a toast. onFinish does nothing,
 * since this request opens no loading dialog.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.DriverInfoCenterBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * The driver's data for DriverInformationActivity.
 */
class DriverInformationLoadCallback implements ResultCallback<JsonResultDataBaseBean<DriverInfoCenterBean>> {
    final DriverInformationActivity activity;

    DriverInformationLoadCallback(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<DriverInfoCenterBean> result) {
        // A null result or missing data leaves the screen showing its previous values. The
        // finishing check keeps a late answer from updating a closing screen.
        if (result != null && result.getData() != null && !activity.isFinishing()) {
            activity.showDriverInfo(result.getData());
        }
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String body, Exception exception) {
        ToastUtils.showToastMessage(activity.activityContext, "获取司机信息失败");
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
    }
}
