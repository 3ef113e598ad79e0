/*
 * Receives the server's reply to a payment QR code request for PayByQRActivity. It turns the
 * returned code URL into a bitmap in the activity's image view and keeps the trade number in the
 * activity's authCode. Request errors show the same toast as an empty reply, and onFinish
 * dismisses the loading indicator whatever the outcome.
 */
package com.norvenia.driver.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.PayQrCodeBean;
import com.norvenia.driver.utilsnew.QrCodeUtil;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

class PayQrCodeCallback2 implements ResultCallback<JsonResultDataBaseBean<PayQrCodeBean>> {
    final PayByQRActivity activity;

    PayQrCodeCallback2(PayByQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<PayQrCodeBean> result) {
        PayQrCodeBean bean = result.getData();
        // A missing bean or an empty code URL is treated like a failed request, so no bitmap is
        // set and authCode keeps its old value.
        if (bean != null && !TextUtils.isEmpty(bean.getQrCodeUrl())) {
            String code_url = bean.getQrCodeUrl();
            activity.authCode = bean.getTradeNum();
            Bitmap bitmap;
            bitmap = QrCodeUtil.createQrCode(code_url);
            activity.qrcodeImageView.setImageBitmap(bitmap);
        } else {
            ToastUtils.showToastMessage(activity.context, "获取支付二维码失败，请稍后重试");
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(activity.context, "获取支付二维码失败，请稍后重试");
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        activity.dismissLoading();
    }
}
