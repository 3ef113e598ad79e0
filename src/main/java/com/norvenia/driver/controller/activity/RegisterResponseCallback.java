/*
 * Handles the response to the security-code request in RegisterActivity. A result with ret 1 sets
 * the countdown to 60 and starts it. Any other ret shows a toast and restores the button, and an
 * error restores the button without a toast.
 */
package com.norvenia.driver.controller.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

class RegisterResponseCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final RegisterActivity activity;

    RegisterResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<CommonFailedBean> result) {
        // A null result or null data changes nothing, so the button keeps whatever state it had
        // before the request.
        if (result != null && result.getData() != null) {
            if (result.getData().getRet() == 1) {
                // Code sent: start the 60 second resend countdown
                activity.countdownSeconds = 60;
                // Posting the task runs its first tick right away, which already shows "59s".
                activity.mHandler.post(activity.countdownTask);
                activity.startCountdown();
            } else {
                ToastUtils.showToastResourceMessage(activity.context, R.string.register_repeat);
                activity.mSecurityCodeBtn.setEnabled(true);
                activity.mSecurityCodeBtn.setTextColor(Color.parseColor("#39A1E8"));
                activity.mSecurityCodeBtn.setText(R.string.register_get_smdcode);
            }
        }

    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {

    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String response, Exception exception) {
        // Puts the button back to enabled, with the original label and colour, so the user can ask
        // again.
        activity.mSecurityCodeBtn.setEnabled(true);
        activity.mSecurityCodeBtn.setText(R.string.register_get_smdcode);
        activity.mSecurityCodeBtn.setTextColor(Color.parseColor("#39A1E8"));
    }
}
