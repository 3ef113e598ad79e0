/*
 * Response callback for a main-screen request that returns string data; each of its three methods
 * is empty, so failures, completion and results all pass with no visible effect.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;

class EmptyStringCallback implements ResultCallback<JsonResultDataBaseBean<String>> {
    final MainActivity activity;

    EmptyStringCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String body, Exception exception) {
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
    }

    /**
     * The string payload is never read, so a null result is harmless here.
     */
    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<String> result) {
    }
}
