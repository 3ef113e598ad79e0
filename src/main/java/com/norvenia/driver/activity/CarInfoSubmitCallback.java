/*
 * Handles the reply to the car information submit request. Success shows a confirmation toast and
 * closes the activity, and failure shows a retry toast and leaves the form open. Either way the
 * loading dialog is dismissed when the request ends.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import app.net.request.ResultCallback;

class CarInfoSubmitCallback implements ResultCallback<JsonResultDataBaseBean<Object>> {
    final CarInfoSubmitClickListener outer;

    CarInfoSubmitCallback(CarInfoSubmitClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Bundle args, String tag, JsonResultDataBaseBean<Object> response) {
        Toast.makeText(outer.activity.context, "车辆信息提交成功！", Toast.LENGTH_SHORT).show();
        outer.activity.finish();
    }

    @Override
    public void onError(Bundle args, String tag, int errorNo, String message, String details, Exception e) {
        Toast.makeText(outer.activity.context, "车辆信息提交失败，请稍后再重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish(Bundle args, String tag, boolean isSuc) {
        // loadingDialog is the one the submit click listener showed just before sending.
        outer.activity.loadingDialog.dismiss();
    }
}
