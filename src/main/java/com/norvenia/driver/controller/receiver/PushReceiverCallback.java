/*
 * Callback that PushMessageReceiver passes to DriverRequester for the action 1000000 report. All
 * three handlers have empty bodies, so errors, completion and the response are each ignored.
 */
package com.norvenia.driver.controller.receiver;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class PushReceiverCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final PushMessageReceiver receiver;

    PushReceiverCallback(PushMessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onError(Bundle bundle, String url, int httpStatus, String ret, String errorMsg, Exception e) {
    }

    @Override
    public void onFinish(Bundle bundle, String url, boolean isSuccess) {
    }

    @Override
    public void onSuccess(Bundle bundle, String url, JsonResultDataBaseBean<CommonFailedBean> response) {
    }
}
