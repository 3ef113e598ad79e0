/*
 * Handles the answer to a feedback submission from FeedbackActivity. Success shows a confirmation
 * toast and closes the screen. An error shows the message it received and re-enables the submit
 * button mOk so the driver can send again. onFinish has nothing to clean up.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * Result of sending feedback: success closes the screen, an error lets the driver retry.
 */
class FeedbackRequestCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final FeedbackActivity activity;

    FeedbackRequestCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        ToastUtils.showToastMessage(activity.context, "反馈已提交");
        activity.finish();
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(activity.context, message);
        // Only the error path turns mOk back on; on success the screen closes instead.
        activity.mOk.setEnabled(true);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }
}
