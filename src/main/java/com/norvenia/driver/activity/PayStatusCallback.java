/*
 * Handles the reply to a payment-status query for PayByQR2Activity. A reply counts as paid only
 * when its data is present and payStatus equals "SUCCESS". Any other reply dismisses the loading
 * dialog and shows the server's error description, or a generic retry message when the data is
 * missing. On success it optionally opens the revenue screen, posts a close event on EventBus and
 * finishes the activity. A failed request just shows the retry message and dismisses loading.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.PayResultBean;
import com.norvenia.driver.bean.event.CloseDriverGetMoneyActivtyEventBean;
import app.net.request.ResultCallback;
import app.push.ToastUtils;

class PayStatusCallback implements ResultCallback<JsonResultDataBaseBean<PayResultBean>> {
    final PayByQR2Activity activity;

    PayStatusCallback(PayByQR2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String url, JsonResultDataBaseBean<PayResultBean> result) {
        PayResultBean bean = result.getData();
        if (bean == null ||
                TextUtils.isEmpty(bean.getPayStatus()) || !bean.getPayStatus().equals("SUCCESS")) {
            activity.dismissLoading();
            Toast.makeText(activity.context,
                    bean != null ? bean.getErrCodeDes() : "获取支付结果失败，请稍后重试",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        activity.dismissLoading();
        // A payPosition of 1 skips the revenue screen; any other value, such as 0 or 2, opens it
        // for the same orderId.
        if (activity.payPosition != 1) {
            Intent intent = new Intent(activity.context, CurrentlyOrderRevenueActivity.class);
            intent.putExtra("orderId", activity.orderId);
            activity.startActivity(intent);
        }
        // The close event is posted before finish(), so subscribers such as the money-collection
        // screen are told on every successful payment.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CloseDriverGetMoneyActivtyEventBean());
        activity.finish();
    }

    @Override
    public void onError(Bundle extras, String url, int statusCode, String status,
                        String headers, Exception exception) {
        // A network or parse failure leaves the activity open, so the driver can query again.
        ToastUtils.showToastMessage(activity.context, "获取支付结果失败，请稍后重试");
        activity.dismissLoading();
    }

    @Override
    public void onFinish(Bundle extras, String url, boolean fromCache) {
    }
}
