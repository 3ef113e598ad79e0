/*
 * Handles a request reply for NotGetMoneyActivity. On success it dismisses loading, opens
 * CurrentlyOrderRevenueActivity with the same orderId and finishes the current page. On error it
 * only dismisses loading. onFinish is empty, so each outcome has to hide the indicator itself.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.norvenia.driver.activity.CurrentlyOrderRevenueActivity;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;

class RevenueCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final NotGetMoneyActivity activity;

    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }

    RevenueCallback(NotGetMoneyActivity notGetMoneyActivity) {
        this.activity = notGetMoneyActivity;
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        // Loading is dismissed before the new activity starts and the current one finishes.
        this.activity.dismissLoading();
        Intent intent = new Intent(this.activity, CurrentlyOrderRevenueActivity.class);
        intent.putExtra("orderId", this.activity.orderId);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override // app.net.request.ResultCallback
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        // After an error the page stays open as it was, with only the indicator removed.
        this.activity.dismissLoading();
    }
}
