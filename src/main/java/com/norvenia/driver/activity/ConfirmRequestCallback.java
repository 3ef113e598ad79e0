/*
 * Handles the reply to the order-confirm request sent by OrderRevenueButtonListener, reaching the
 * revenue activity through parent.outer.activity. On success it speaks a fixed string resource
 * through VoicePlayer and closes the screen. On error it shows a short toast and leaves the screen
 * open.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.net.request.ResultCallback;
import app.util.VoicePlayer;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class ConfirmRequestCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    ConfirmRequestCallback(OrderRevenueButtonListener parent) {
        this.parent = parent;
    }

    final OrderRevenueButtonListener parent;

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<CommonFailedBean> result) {
        VoicePlayer.getInstance(parent.outer.activity.context).speak(parent.outer.activity.context.getResources().getString(R.string.confrim_have_worked_hard));
        parent.outer.activity.finish();
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String detail, Exception exception) {
        Toast.makeText(parent.outer.activity.context, "失败,请重试!", 0).show();
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
        // Dismisses the progress dialog that OrderRevenueButtonListener stored on the activity
        // just before it sent the request.
        parent.outer.activity.progressDialog.dismiss();
    }
}
