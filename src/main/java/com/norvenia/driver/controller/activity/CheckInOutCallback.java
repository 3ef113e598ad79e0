/*
 * Request callback that ignores the response body on both success and error, and once the request
 * ends either way hides the loading indicator and closes the WebViewActivity it was built with.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CheckInOrOutBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;

class CheckInOutCallback implements ResultCallback<JsonResultDataBaseBean<CheckInOrOutBean>> {
    final WebViewActivity activity;

    @Override // app.net.request.ResultCallback
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CheckInOrOutBean> result) {
    }

    CheckInOutCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    /**
     * onFinish runs for both outcomes, so the page is closed even after a failed request;
     * hideLoading is called first so the indicator is cleared before the activity finishes.
     */
    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle extras, String requestType, boolean success) {
        this.activity.hideLoading();
        this.activity.finish();
    }
}
