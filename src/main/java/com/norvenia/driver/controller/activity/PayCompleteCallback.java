/*
 * Handles the payment completion request: on failure it hides the loader and toasts the server
 * message, and on success it marks the order as paid and closes the screen.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

class PayCompleteCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final DriverGetMoney activity;

    PayCompleteCallback(DriverGetMoney driverGetMoney) {
        this.activity = driverGetMoney;
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String body, Exception exception) {
        // onFinish is empty, so each branch hides the loader itself; a null message is shown as
        // the text "null".
        this.activity.dismissLoading();
        ToastUtils.showToastMessage(this.activity.context, "" + message);
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        this.activity.dismissLoading();
        // The paid flag is set to 1 on the order before the screen finishes.
        this.activity.orderInfo.setIsPayed(1);
        this.activity.finish();
    }
}
