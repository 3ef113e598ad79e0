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
    public void onError(Bundle bundle, String str, int i2, String str2, String str3, Exception exc) {
    }

    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle bundle, String str, boolean z) {
    }

    RefreshCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle bundle, String str, JsonResultDataBaseBean<Object> jsonResultDataBaseBean) {
        this.activity.refresh();
    }
}
