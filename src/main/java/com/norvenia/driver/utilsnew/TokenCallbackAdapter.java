package com.norvenia.driver.utilsnew;

import android.os.Bundle;

import app.net.request.ResultCallback;
import app.util.StringUtils;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

/**
 * Adapts the token request result to UploadUtils.TokenCallback. The listener is never null-checked
 * here; fetchToken rejects a null listener before building this adapter.
 */
final class TokenCallbackAdapter implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final UploadUtils.TokenCallback listener;

    TokenCallbackAdapter(UploadUtils.TokenCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Bundle bundle, String s, JsonResultDataBaseBean<CommonFailedBean> bean) {
        // A missing body, missing data or empty token all report the same fixed message, so
        // listener.onSuccess only ever receives a non-empty token.
        if (bean == null || bean.getData() == null) {
            listener.onError("token获取失败");
            return;
        }

        String token = bean.getData().getToken();
        if (StringUtils.isEmpty(token)) {
            listener.onError("token获取失败");
            return;
        }
        listener.onSuccess(token);
    }

    @Override
    public void onError(Bundle bundle, String s, int i, String s1, String s2, Exception e) {
        // Only s1 reaches the listener; the code and exception are dropped.
        this.listener.onError(s1);
    }

    @Override
    public void onFinish(Bundle bundle, String s, boolean b) {
        this.listener.onFinish(b);
    }
}
