package com.norvenia.driver.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

/**
 * Handles the registration response. The screen closes only when a non-empty token comes back.
 */
class RegisterCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onSuccess(Bundle bundle, String str, JsonResultDataBaseBean<CommonFailedBean> jsonResultBean) {
        if (jsonResultBean != null && jsonResultBean.getData() != null) {
            // The token is stored even when empty. An empty token gives no toast and keeps the
            // screen open.
            this.activity.token = jsonResultBean.getData().getToken();
            if (!TextUtils.isEmpty(this.activity.token)) {
                ToastUtils.showToastResource(R.string.register_success, this.activity.context);
                this.activity.finish();
            }
        }
    }

    @Override
    public void onError(Bundle bundle, String str, int i, String str2, String str3, Exception exception) {
        // The fourth argument is toasted as is.
        ToastUtils.showToastMessage(this.activity.context, str2);
    }

    @Override
    public void onFinish(Bundle bundle, String str, boolean z) {
        // The loading dialog is closed after success or error. The null check covers a dialog that
        // was never created.
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
