package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.PushManager;
import app.push.ToastUtils;
import app.util.ActivityStackManager;

/**
 * Handles the result of the logout request.
 */
class LogoutCallback2 implements ResultCallback<JsonResultDataBaseBean<Object>> {
    final WebViewActivity activity;

    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle bundle, String str, boolean z) {
    }

    LogoutCallback2(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle bundle, String str, JsonResultDataBaseBean<Object> jsonResultDataBaseBean) {
        // Uses the static WebViewActivity.instance, not the stored activity. The push alias is
        // reset before the activity stack logs out.
        PushManager.setAlias(WebViewActivity.instance.getApplicationContext(), "");
        ActivityStackManager.getInstance().logout(WebViewActivity.instance.getApplicationContext());
    }

    @Override // app.net.request.ResultCallback
    public void onError(Bundle bundle, String str, int i2, String str2, String str3, Exception exc) {
        // On failure only a toast is shown; nothing is undone or retried.
        ToastUtils.showToast("退出失败", WebViewActivity.instance);
    }
}
