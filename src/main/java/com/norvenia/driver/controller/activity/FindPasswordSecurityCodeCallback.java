/*
 * Handles the reply to the security-code request on the find-password screen. A ret of 1 shows the
 * nonexistent-user toast and restores the button. Any other ret resets countdownSeconds to 60,
 * starts the countdown task on the activity's handler and calls sendResetCode. An error only
 * restores the button, and a null result or data changes nothing.
 */
package com.norvenia.driver.controller.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import app.net.request.ResultCallback;
import app.push.ToastUtils;

class FindPasswordSecurityCodeCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final FindPasswordActivity activity;

    FindPasswordSecurityCodeCallback(FindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    @Override
    public void onSuccess(Bundle bundle, String action, JsonResultDataBaseBean<CommonFailedBean> result) {
        if (result != null && result.getData() != null) {
            // Only ret 1 counts as failure here, and every other value takes the countdown path.
            if (result.getData().getRet() == 1) {
                ToastUtils.showToastResource(R.string.findpwd_nonexistent_uesr, activity.context);
                activity.mSecurityCodeBtn.setEnabled(true);
                activity.mSecurityCodeBtn.setText(R.string.register_get_smdcode);
                activity.mSecurityCodeBtn.setTextColor(Color.parseColor("#39A1E8"));
            } else {
                // This must be set before the post, because the task decrements before displaying
                // the value.
                activity.countdownSeconds = 60;
                activity.mHandler.post(activity.countdownRunnable);
                activity.sendResetCode();
            }
        }
    }

    @Override
    public void onError(Bundle bundle, String action, int errorCode, String errorMESSAGE, String reason, Exception exception) {
        // Restores the same label, colour and enabled state as the ret 1 branch, so the user can
        // request again.
        activity.mSecurityCodeBtn.setEnabled(true);
        activity.mSecurityCodeBtn.setText(R.string.register_get_smdcode);
        activity.mSecurityCodeBtn.setTextColor(Color.parseColor("#39A1E8"));
    }

    @Override
    public void onFinish(Bundle bundle, String action, boolean completed) {

    }
}
