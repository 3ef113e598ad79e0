/*
 * Reacts to the recharge result code: 1 shows success and closes the recharge screen, 2 shows a
 * network error toast, and any other code is ignored without feedback.
 */
package com.norvenia.driver.activity;

import android.widget.Toast;

import app.driver.config.ResultCallback;

//充值结果回调
class RechargeResultCallback implements ResultCallback {

    final RechargeActivity activity;

    RechargeResultCallback(RechargeActivity act){
        this.activity=act;
    }

    @Override
    public void onResult(int retCode, String retMessage) {
        if (retCode == 1) {
            Toast.makeText(activity.context, "充值成功！", Toast.LENGTH_LONG).show();
            activity.finish();
        } else if (retCode == 2) {
            Toast.makeText(activity.context, "网络错误,请重试", Toast.LENGTH_LONG).show();
        }
    }
}
