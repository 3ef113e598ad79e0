/*
 * Handles the server's answer when the driver takes a dispatched order from
 * GrabOrderDetailsActivity. On success it posts a ReflashDispatchOrders event on the default
 * EventBus, shows the activity's alert dialog with the success text, and speaks that same text. On
 * error it shows the server message in a dialog. Whatever the outcome, onFinish closes
 * loadingDialog5 if it is still showing.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.ReflashDispatchOrders;

import org.greenrobot.eventbus.EventBus;

import app.net.request.ResultCallback;
import app.util.VoicePlayer;

/**
 * Result of taking a dispatched order (isd not 0, "接单") from GrabOrderDetailsActivity.
 */
class GrabOrderCallback implements ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> {

    final GrabOrderDetailsActivity activity;

    GrabOrderCallback(GrabOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<ExecuteOrderBean> result) {
        EventBus.getDefault().post(new ReflashDispatchOrders());
        // The dialogs are skipped while the activity is finishing, but the voice prompt below
        // still plays.
        if (!activity.isFinishing()) {
            // The text is written into tv_context of the dialog's window only after
            // showAlertDialog has run.
            activity.showAlertDialog();
            ((TextView) activity.alertDialog.getWindow().findViewById(R.id.tv_context)).setText("抢单成功，请前往当前订单查看。");
        }
        VoicePlayer.getInstance(activity.context).speak("抢单成功，请前往当前订单查看。");
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        if (!activity.isFinishing()) {
            activity.showMessageDialog(message);
        }
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        if (activity.loadingDialog5.isLoadingShowing()) {
            activity.loadingDialog5.dismissLoading();
        }
    }
}
