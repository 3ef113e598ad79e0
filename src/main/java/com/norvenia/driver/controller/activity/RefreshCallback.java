package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;

/**
 * Reloads the WebView page after a successful request. Errors are ignored, so the page stays as it
 * was.
 */
class RefreshCallback implements ResultCallback<JsonResultDataBaseBean<Object>> {
    final WebViewActivity activity;

    @Override // app.net.request.ResultCallback
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
    }

    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }

    RefreshCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<Object> result) {
        this.activity.refresh();
    }
}
