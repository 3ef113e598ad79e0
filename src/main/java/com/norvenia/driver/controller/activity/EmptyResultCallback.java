/*
 * Response callback for a checkout-screen request whose result is ignored: error, finish and
 * success all do nothing, so nothing on screen changes whatever the outcome.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;

class EmptyResultCallback implements ResultCallback<JsonResultDataBaseBean<Object>> {
    final SystemCheckoutActivity activity;

    EmptyResultCallback(SystemCheckoutActivity systemCheckoutActivity) {
        this.activity = systemCheckoutActivity;
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String body, Exception exception) {
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
    }

    /**
     * The result object is never read, so null or failed data cannot raise an error here.
     */
    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<Object> result) {
    }
}
