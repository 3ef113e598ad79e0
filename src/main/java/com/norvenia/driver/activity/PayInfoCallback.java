/*
 * Fills the payment screen from the first payment info reply. An amount due above 0.01 shows the
 * payment panel, starts either the timed progress display or a QR refresh, and wires the three
 * action buttons to their listeners. Otherwise the zero amount panel is shown and the first button
 * confirms through ZeroPayConfirmListener. A missing data object or a failed request closes the
 * activity, and the loading indicator is dismissed when the request ends.
 */
package com.norvenia.driver.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvenia.driver.bean.FirstPayInfo;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import app.net.request.ResultCallback;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class PayInfoCallback implements ResultCallback<JsonResultDataBaseBean<FirstPayInfo>> {

    final PayByQR2Activity activity;

    PayInfoCallback(PayByQR2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle args, String tag, JsonResultDataBaseBean<FirstPayInfo> response) {

        final FirstPayInfo info = response.getData();
        if (info == null) {
            activity.finish();
            return;
        }

        activity.payChannel = info.getOrderType();
        activity.tvMoney.setText(info.getNoPay() + "元");
        // Example: 0.01 or less, including 0, goes to the zero branch, while 12.5 shows the
        // payment panel and labels the cash button with 12.5.
        if (info.getNoPay() > 0.01) {
            // 支付
            activity.llPayContent.setVisibility(View.VISIBLE);

            // Order source 17 forces qrCodeType 15 and removes the wallet buttons' click handlers
            // and the recommendation views before the type test below.
            if (info.getOrderFrom() == 17) {
                activity.qrCodeType = 15;

                activity.rlRoot.setBackgroundColor(Color.parseColor("#59B64C"));

                activity.viewSelectedStatus1.setVisibility(View.GONE);
                activity.viewSelectedStatus2.setVisibility(View.GONE);

                // 去掉微信支付，支付宝等事件
                activity.fancyButtonWeichatPay.setOnClickListener(null);
                activity.fancyButtonAlipay.setOnClickListener(null);

                // 去掉推荐
                activity.rlAlipayPay.setVisibility(View.GONE);
                activity.ivRecommendation.setVisibility(View.GONE);
            }

            // qrCodeType may also already be 15 from earlier state, not only from the branch
            // above.
            if (activity.qrCodeType == 15) {
                activity.ivReloadQrcode.setVisibility(View.GONE);
                activity.ivQrcode.setVisibility(View.GONE);
                activity.mpb.setVisibility(View.VISIBLE);
                activity.tvNotify.setVisibility(View.VISIBLE);
                activity.tvNotify.setText("正在生成付款码");

                // The bar's max matches the 5000 ticks taken from the 1 ms interval, about five
                // seconds of emissions.
                activity.mpb.setMax(5000);
                Observable.interval(0L, 1L, TimeUnit.MILLISECONDS)
                        .take(5000)
                        .subscribe(new ProgressSubscriber(this));

            } else {
                activity.showQrCodeRefreshing();
            }

            activity.btnAction3.setText("收到现金(" + info.getNoPay() + ")元");

            // The second button is shown only when the extra pay amount is at least 0.01.
            if (info.getOrderExtraPay() < 0.01) {
                activity.btnAction2.setVisibility(View.GONE);
            } else {
                activity.btnAction2.setVisibility(View.VISIBLE);

                activity.btnAction2.setOnClickListener(new NotGetMoneyClickListener(this, info));
            }

            activity.btnAction1.setOnClickListener(new RetryClickListener(this));
            activity.btnAction3.setOnClickListener(new PayClickListener(this, info));

            // A payChannel of 5 or more hides the cash button, in both branches.
            if (activity.payChannel >= 5) {
                activity.btnAction3.setVisibility(View.GONE);
            }

        } else {
            activity.llPayContent.setVisibility(View.GONE);
            activity.llPayZero.setVisibility(View.VISIBLE);

            activity.btnAction2.setVisibility(View.GONE);
            if (activity.payChannel >= 5) {
                activity.btnAction3.setVisibility(View.GONE);
            }
            // Payment modes 1 and 2 get the no-collection label; every other mode gets the
            // completion label.
            if (info.getPaymentMode() == 1 || info.getPaymentMode() == 2) {
                activity.btnAction1.setText("无需收款");
            } else {
                activity.btnAction1.setText("完成收款");
            }

            activity.btnAction1.setOnClickListener(new ZeroPayConfirmListener(this, info));
        }
    }

    @Override
    public void onError(Bundle args, String tag, int errorNo, String message, String details, Exception e) {
        Toast.makeText(activity.context, "加载数据失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFinish(Bundle args, String tag, boolean isSuc) {
        activity.dismissLoading();
    }
}
