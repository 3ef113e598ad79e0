/*
 * Handles the reply to the driver-info update sent by DriverIdCardValidateClickListener, and
 * reaches the activity through that listener. Success shows a toast and finishes the activity. An
 * error shows errCode as the toast text. onFinish dismisses the loading dialog the listener
 * stored.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

class DriverInfoSubmitCallback implements ResultCallback<JsonResultDataBaseBean<Object>> {

    final DriverIdCardValidateClickListener parent;

    DriverInfoSubmitCallback(DriverIdCardValidateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Bundle inState, String flag, JsonResultDataBaseBean<Object> jsonResultBase) {
        Toast.makeText(parent.activity.context, "信息提交成功！", Toast.LENGTH_SHORT).show();
        parent.activity.finish();
    }

    @Override
    public void onError(Bundle inState, String flag, int errorType, String errCode, String errTip, Exception e) {
        Toast.makeText(parent.activity.context, errCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(Bundle inState, String flag, boolean isCanceled) {
        parent.activity.loadingDialog.dismiss();
    }

}
