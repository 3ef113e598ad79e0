package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CheckInOrOutBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;

/**
 * The request result is ignored. Only onFinish acts.
 */
class CheckInOutCallback implements ResultCallback<JsonResultDataBaseBean<CheckInOrOutBean>> {
    final WebViewActivity activity;

    @Override // app.net.request.ResultCallback
    public void onError(Bundle bundle, String str, int i2, String str2, String str3, Exception exc) {
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle bundle, String str, JsonResultDataBaseBean<CheckInOrOutBean> jsonResultDataBaseBean) {
    }

    CheckInOutCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle bundle, String str, boolean z) {
        // Loading is hidden and the activity finished on every outcome, since this runs in
        // onFinish.
        this.activity.hideLoading();
        this.activity.finish();
    }
}
