/*
 * Handles the final reply on the find-password screen. Both success and error dismiss the loading
 * indicator first. On success, the returned token is stored on the activity. When the token is
 * non-empty, a success toast is shown and the screen finishes. An empty token leaves the screen
 * open without a message.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import app.net.request.ResultCallback;
import app.push.ToastUtils;

class FindPasswordSuccessCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>>
{
    final FindPasswordActivity activity;

    FindPasswordSuccessCallback(FindPasswordActivity findPasswordActivity){
        this.activity=findPasswordActivity;
    }

    @Override
    public void onSuccess(Bundle bundle, String action, JsonResultDataBaseBean<CommonFailedBean> result) {
        activity.dismissLoading();
        if (result != null && result.getData() != null) {
            // The token is stored even when it is empty or null.
            activity.token = result.getData().getToken();
            if (!TextUtils.isEmpty(activity.token)) {
                ToastUtils.showToastResource(R.string.findpwd_get_pwd, activity.context);
                activity.finish();
            }
        }
    }

    @Override
    public void onError(Bundle bundle, String action, int errorCode, String errorMESSAGE, String reason, Exception exception) {
        // On error, only the loading indicator is hidden, and no message is shown.
        activity.dismissLoading();
    }

    @Override
    public void onFinish(Bundle bundle, String action, boolean completed) {

    }
}
