/*
 * Handles the answer to a reassignment request from OrderChangeActivity. On success it shows a
 * toast, posts an OrderChangeSuccessEventBean carrying the order id on the default EventBus, and
 * closes the screen. On error it shows the server message and enables mOk again. onFinish does
 * nothing.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.event.OrderChangeSuccessEventBean;

import org.greenrobot.eventbus.EventBus;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * Result of the reassignment request: success closes the screen, an error lets the driver retry.
 */
class OrderChangeDataCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final OrderChangeActivity activity;

    OrderChangeDataCallback(OrderChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        ToastUtils.showToastMessage(activity.context, "转派申请已提交");
        EventBus.getDefault().post(new OrderChangeSuccessEventBean(activity.orderId));
        activity.finish();
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(activity.context, message);
        // Re-enabling mOk lets the driver submit again after a failed request.
        activity.mOk.setEnabled(true);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }
}
