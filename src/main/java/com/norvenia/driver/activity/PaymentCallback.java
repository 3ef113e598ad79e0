/*
 * Receives the result of the payment collection request for PayByQR2Activity. On success it closes
 * the loading indicator, opens CurrentlyOrderRevenueActivity with the same orderId and finishes
 * the QR screen. On error it shows a short toast and closes the indicator, leaving the screen open
 * for a retry. onFinish is empty.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class PaymentCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final PayByQR2Activity activity;

    PaymentCallback(PayByQR2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(Bundle requestArgs, String cancelKey, boolean success) {
    }

    @Override
    public void onSuccess(Bundle requestArgs, String cancelKey, JsonResultDataBaseBean<CommonFailedBean> bean) {
        this.activity.dismissLoading();

        Intent intent = new Intent(this.activity.context, CurrentlyOrderRevenueActivity.class);
        intent.putExtra("orderId", this.activity.orderId);
        this.activity.startActivity(intent);
        // Finishing after startActivity takes the QR page off the back stack, so pressing back on
        // the revenue page does not return to it.
        this.activity.finish();
    }

    @Override
    public void onError(Bundle requestArgs, String path, int statusCode, String message, String response, Exception error) {
        Toast.makeText(this.activity.context, "收款失败,请稍后重试!", Toast.LENGTH_SHORT).show();
        this.activity.dismissLoading();
    }
}
