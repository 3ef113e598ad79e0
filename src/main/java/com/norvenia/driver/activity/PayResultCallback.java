/*
 * Handles the answer to a payment status query for PayByQRActivity. When the status is exactly
 * "SUCCESS", it closes the loading indicator, may open the order revenue screen, posts an event on
 * the default EventBus and finishes the activity. Any other status only closes the loading
 * indicator. Errors show a toast, and onFinish does nothing, so each branch dismisses the loading
 * itself.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.PayResultBean;
import com.norvenia.driver.bean.event.CloseDriverGetMoneyActivtyEventBean;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

class PayResultCallback implements ResultCallback<JsonResultDataBaseBean<PayResultBean>> {
    final PayByQRActivity activity;

    PayResultCallback(PayByQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<PayResultBean> result) {
        PayResultBean bean = result.getData();
        if (bean != null && bean.getPayStatus().equals("SUCCESS")) {
            //订单已经被用户支付成功，去完成支付界面
            activity.dismissLoading();
            // When payPosition is 1, no revenue screen is opened; any other value, e.g. 0, opens
            // CurrentlyOrderRevenueActivity for the same orderId.
            if (activity.payPosition != 1) {
                Intent intent = new Intent(activity.context, CurrentlyOrderRevenueActivity.class);
                intent.putExtra("orderId", activity.orderId);
                activity.startActivity(intent);
            }
            // The close event reaches any EventBus subscriber for
            // CloseDriverGetMoneyActivtyEventBean and is posted before this activity finishes.
            org.greenrobot.eventbus.EventBus.getDefault().post(new CloseDriverGetMoneyActivtyEventBean());
            activity.finish();
        } else {
            activity.dismissLoading();
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(activity.context, "获取支付结果失败，请稍后重试");
        activity.dismissLoading();
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {

    }
};
