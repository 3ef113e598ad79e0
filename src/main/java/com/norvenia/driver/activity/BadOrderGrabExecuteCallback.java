/*
 * Handles the server's answer to a grab request for one order. On success, while the activity is
 * still alive, it marks the order as grabbed, shows that reason, posts an event on the default
 * EventBus and tells the driver by toast and voice. On error it marks the order as failed and
 * shows a toast. onFinish closes the progress dialog only if it is still showing.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.GrabNoCarOrderSuccessEventBean;

import app.net.request.ResultCallback;
import app.util.VoicePlayer;

class BadOrderGrabExecuteCallback implements ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> {

    final BadOrderGrab2DetailsActivity activity;

    final OrderInfoBean order;

    BadOrderGrabExecuteCallback(BadOrderGrab2DetailsActivity act,OrderInfoBean o){
        this.activity=act;
        this.order=o;
    }

    @Override
    public void onSuccess(Bundle arguments, String method, JsonResultDataBaseBean<ExecuteOrderBean> result) {
        // Skipped when the activity is finishing, so a late answer after leaving the screen
        // touches neither the order nor the UI.
        if (!activity.isFinishing()) {
            activity.showMoreDialog();
            order.setReason("已抢单");
            activity.showActionReason(order.getReason());
            org.greenrobot.eventbus.EventBus.getDefault().post(new GrabNoCarOrderSuccessEventBean());
            Toast.makeText(activity.context.getApplicationContext(), "抢单成功，请前往当前订单查看。", Toast.LENGTH_SHORT).show();
            VoicePlayer.getInstance(activity.context).speak("抢单成功，请前往当前订单查看。");
        }
    }

    @Override
    public void onFinish(Bundle arguments, String method, boolean canceled) {
        // The finishing and null checks keep this from dismissing a dialog of a closing screen or
        // one never created.
        if (!activity.isFinishing() && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Bundle arguments, String method, int errorCode, String errorMessage, String errorDesc, Exception exception) {
        // Runs without the finishing check, and any error, whatever its code, is reported as the
        // order having been taken by someone else.
        order.setReason("抢单失败");
        Toast.makeText(activity.context.getApplicationContext(), "该订单已被抢走啦，下次手一定要快！", Toast.LENGTH_SHORT).show();
    }
}
