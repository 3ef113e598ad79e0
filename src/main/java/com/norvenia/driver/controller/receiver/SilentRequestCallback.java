/*
 * Result callback holding a JPush2Receiver reference. Its error, finish and success handlers all
 * have empty bodies, so the outcome of any request it is given changes nothing.
 */
package com.norvenia.driver.controller.receiver;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class SilentRequestCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final JPush2Receiver receiver;

    SilentRequestCallback(JPush2Receiver receiver) {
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
