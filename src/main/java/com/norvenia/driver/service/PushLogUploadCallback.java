/*
 * Callback for the log upload request sent by PushMessageHandler. Every method is empty, so the
 * request's result, error and completion are ignored and nothing is retried or logged.
 */
package com.norvenia.driver.service;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class PushLogUploadCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final PushMessageHandler pushHandler;

    PushLogUploadCallback(PushMessageHandler pushMessageHandler) {
        this.pushHandler = pushMessageHandler;
    }

    @Override
    public void onError(Bundle bundle, String requestTag, int statusCode, String errorMsg, String errorDetail, Exception e) {

    }

    @Override
    public void onSuccess(Bundle bundle, String requestTag, JsonResultDataBaseBean<CommonFailedBean> result) {

    }

    @Override
    public void onFinish(Bundle bundle, String requestTag, boolean canceled) {
    }

}
