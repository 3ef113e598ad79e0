/*
 * Turns the result of a token request into UploadUtils.TokenCallback calls. A non-empty token goes
 * to onSuccess. A null result, null data or empty token becomes onError with a fixed message, and
 * a request error forwards its message. onFinish passes the success flag straight through.
 */
package com.norvenia.driver.utilsnew;

import android.os.Bundle;

import app.net.request.ResultCallback;
import app.util.StringUtils;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

final class TokenCallbackAdapter implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    /**
     * Not null-checked here; UploadUtils.fetchToken returns early on a null listener before it
     * creates this adapter.
     */
    final UploadUtils.TokenCallback listener;

    TokenCallbackAdapter(UploadUtils.TokenCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        // The null checks must come before getToken is read from the data object, and they lead to
        // the same error as an empty token.
        if (result == null || result.getData() == null) {
            listener.onError("token获取失败");
            return;
        }

        String token = result.getData().getToken();
        if (StringUtils.isEmpty(token)) {
            listener.onError("token获取失败");
            return;
        }
        listener.onSuccess(token);
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        // Only the message reaches the listener; the code and exception are dropped.
        this.listener.onError(message);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // Forwarded separately from the outcome callbacks, with whatever success flag the
        // requester reports.
        this.listener.onFinish(success);
    }
}
