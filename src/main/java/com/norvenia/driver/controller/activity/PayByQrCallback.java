/*
 * Handles the price-change reply for PriceSubmitListener, reaching the DriverGetMoney5000 activity
 * through that listener. On success it opens PayByQR2Activity with the order id, firstPayInfo, its
 * noPay value and payPosition 2, then finishes the current page. On error it shows a toast. Either
 * way, onFinish dismisses the loading indicator.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.norvenia.driver.activity.PayByQR2Activity;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

class PayByQrCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final PriceSubmitListener submitListener;

    PayByQrCallback(PriceSubmitListener priceSubmitListener) {
        this.submitListener = priceSubmitListener;
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        Intent intent = new Intent(this.submitListener.activity.context, PayByQR2Activity.class);
        intent.putExtra("orderId", this.submitListener.activity.orderId);
        intent.putExtra("noPay", this.submitListener.activity.firstPayInfo.getNoPay());
        intent.putExtra("payPosition", 2);
        intent.putExtra("payInfo", this.submitListener.activity.firstPayInfo);
        this.submitListener.activity.context.startActivity(intent);
        // The activity finishes only on success, so after an error the user stays on the price
        // form and can submit again.
        this.submitListener.activity.finish();
    }

    @Override // app.net.request.ResultCallback
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        // The error message is the toast text.
        ToastUtils.showToastMessage(this.submitListener.activity.context, message);
    }

    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // This matches the showLoading call that PriceSubmitListener makes before sending the
        // request.
        this.submitListener.activity.dismissLoading();
    }
}
