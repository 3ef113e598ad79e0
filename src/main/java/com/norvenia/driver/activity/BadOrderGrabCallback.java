/*
 * Handles the server reply to a grab request for a no-car order and updates both the order object
 * and the BadOrderGrabDetailsActivity that sent it. On success it shows the activity's notice
 * dialog, marks the order as grabbed, updates the button, posts GrabNoCarOrderSuccessEventBean on
 * the default EventBus, and shows and speaks the same text. On error it marks the order as failed
 * and shows a toast. onFinish closes loadingDialog2 if it is still showing.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.event.GrabNoCarOrderSuccessEventBean;

import org.greenrobot.eventbus.EventBus;

import app.net.request.ResultCallback;
import app.push.ToastUtils;
import app.util.VoicePlayer;

/**
 * Result of grabbing a no-car order from BadOrderGrabDetailsActivity.
 */
class BadOrderGrabCallback implements ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> {

    final BadOrderGrabDetailsActivity activity;

    final OrderInfoBean order;

    BadOrderGrabCallback(BadOrderGrabDetailsActivity activity, OrderInfoBean order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<ExecuteOrderBean> result) {
        // If the activity is finishing, the whole success path is skipped, including the order
        // update and the event.
        if (!activity.isFinishing()) {
            activity.dialog.show();
            // The reason is set first because setGrabButtonPressed is given it back through
            // getReason.
            order.setReason("已抢单");
            activity.setGrabButtonPressed(order.getReason());
            EventBus.getDefault().post(new GrabNoCarOrderSuccessEventBean());
            ToastUtils.showToastMessage(activity.context.getApplicationContext(), "抢单成功，请前往当前订单查看。");
            VoicePlayer.getInstance(activity.context).speak("抢单成功，请前往当前订单查看。");
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        // Unlike the success path, the order is marked and the toast shown even while the activity
        // is finishing; only the button update is guarded. Every error code gets the same "already
        // taken" text.
        order.setReason("抢单失败");
        ToastUtils.showToastMessage(activity.context.getApplicationContext(), "该订单已被抢走啦，下次手一定要快！");
        if (!activity.isFinishing()) {
            activity.setGrabButtonPressed(order.getReason());
        }
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // Runs after either outcome; the isShowing check avoids dismissing a dialog that is not
        // shown.
        if (!activity.isFinishing() && activity.loadingDialog2.isShowing()) {
            activity.loadingDialog2.dismiss();
        }
    }
}
