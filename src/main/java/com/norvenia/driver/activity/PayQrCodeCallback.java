/*
 * Handles the reply that supplies the payment QR code. A reply with data and a non-empty URL
 * stores the trade number on the activity as authCode, draws the QR bitmap, and hides the reload
 * icon, progress bars and notice. A reply without them and a failed request both switch to the
 * same retry state, showing a translucent placeholder image, the reload icon and a notice.
 */
package com.norvenia.driver.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.PayQrCodeBean;
import com.norvenia.driver.utilsnew.QrCodeUtil;
import app.net.request.ResultCallback;
import app.push.ToastUtils;

class PayQrCodeCallback implements ResultCallback<JsonResultDataBaseBean<PayQrCodeBean>> {

    final PayByQR2Activity activity;

    PayQrCodeCallback(PayByQR2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle args, String tag, JsonResultDataBaseBean<PayQrCodeBean> response) {

        PayQrCodeBean qrCodeBean = response.getData();
        // An empty URL is treated like a missing body, since there would be nothing to encode.
        if (qrCodeBean == null || TextUtils.isEmpty(qrCodeBean.getQrCodeUrl())) {
            ToastUtils.showToastMessage(activity.context, "获取支付二维码失败，请点击重试");

            activity.ivQrcode.setVisibility(View.VISIBLE);
            activity.ivQrcode.setImageResource(R.drawable.img_qr_translucence);
            activity.ivReloadQrcode.setVisibility(View.VISIBLE);
            activity.mpb.setVisibility(View.GONE);
            activity.mpb2.setVisibility(View.GONE);
            activity.tvNotify.setVisibility(View.VISIBLE);
            activity.tvNotify.setText("生成失败，请点击重试");

        } else {
            // 更换二维码图片
            String qrCodeUrl = qrCodeBean.getQrCodeUrl();

            // authCode is replaced with each successful reply's trade number; failures leave the
            // previous value in place.
            activity.authCode = qrCodeBean.getTradeNum();

            Bitmap bitmap = QrCodeUtil.createQrCode(qrCodeUrl);

            activity.ivQrcode.setVisibility(View.VISIBLE);
            activity.ivQrcode.setImageBitmap(bitmap);

            activity.ivReloadQrcode.setVisibility(View.GONE);
            activity.mpb.setVisibility(View.GONE);
            activity.mpb2.setVisibility(View.GONE);
            activity.tvNotify.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats the failure state from onSuccess so both paths leave the screen the same way.
     */
    @Override
    public void onError(Bundle args, String tag, int errorNo, String message, String details, Exception e) {
        ToastUtils.showToastMessage(activity.context, "获取支付二维码失败，请点击重试");

        activity.ivQrcode.setVisibility(View.VISIBLE);
        activity.ivQrcode.setImageResource(R.drawable.img_qr_translucence);
        activity.ivReloadQrcode.setVisibility(View.VISIBLE);
        activity.mpb.setVisibility(View.GONE);
        activity.mpb2.setVisibility(View.GONE);
        activity.tvNotify.setVisibility(View.VISIBLE);
        activity.tvNotify.setText("生成失败，请点击重试");
    }

    /**
     * Empty; both paths above already hide the progress bars.
     */
    @Override
    public void onFinish(Bundle args, String tag, boolean isSuc) {

    }
}
