/*
 * Handles the answer to a cancellation appeal submitted from OrderCancellationAppealActivity. On
 * success it shows a toast and finishes the activity. On error it shows the server message.
 * onFinish closes the loading indicator for every outcome.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * Result of the cancellation appeal: success closes the screen, an error lets the driver retry.
 */
class OrderCancellationAppealCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final OrderCancellationAppealActivity activity;

    OrderCancellationAppealCallback(OrderCancellationAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        ToastUtils.showToastMessage(activity.context, "申诉已提交");
        activity.finish();
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(activity.context, message);
        // okButton is enabled again only on error, so after a failed submit the driver can press
        // it again. On success the screen closes instead.
        activity.okButton.setEnabled(true);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        activity.dismissLoading();
    }
}
