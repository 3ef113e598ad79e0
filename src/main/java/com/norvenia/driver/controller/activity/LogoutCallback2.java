/*
 * Handles the logout request's result. On success it sets the push alias to an empty string and
 * hands logout to ActivityStackManager; on failure it shows a logout-failed toast. Every step uses
 * the static WebViewActivity.instance rather than the activity field.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.PushManager;
import app.push.ToastUtils;
import app.util.ActivityStackManager;

class LogoutCallback2 implements ResultCallback<JsonResultDataBaseBean<Object>> {
    final WebViewActivity activity;

    /**
     * onFinish does nothing, so no loading indicator is hidden by this callback.
     */
    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }

    LogoutCallback2(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<Object> result) {
        // The alias is reset before ActivityStackManager.logout runs.
        PushManager.setAlias(WebViewActivity.instance.getApplicationContext(), "");
        ActivityStackManager.getInstance().logout(WebViewActivity.instance.getApplicationContext());
    }

    @Override // app.net.request.ResultCallback
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToast("退出失败", WebViewActivity.instance);
    }
}
