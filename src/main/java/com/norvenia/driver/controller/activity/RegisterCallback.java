/*
 * Handles the registration request result for RegisterActivity. A success carrying a non-empty
 * token stores the token on the activity, shows a success toast and closes the screen. An error
 * toasts the server's message. onFinish dismisses the loading dialog in either case.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class RegisterCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        // A success with a null body or null data does nothing, so the screen stays open.
        if (result != null && result.getData() != null) {
            this.activity.token = result.getData().getToken();
            // The token is written to the activity even when empty, but only a non-empty token
            // shows the toast and closes the screen.
            if (!TextUtils.isEmpty(this.activity.token)) {
                ToastUtils.showToastResource(R.string.register_success, this.activity.context);
                this.activity.finish();
            }
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(this.activity.context, message);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
