/*
 * Shows the face-to-face payment screen for one order. onCreate reads the order id and pay
 * position from the intent, sets the title and colours, wires the close, channel and reload
 * listeners, and asks the server for the order's payment info. showQrCodeRefreshing shows a
 * translucent placeholder and a waiting note while a QR code for the current qrCodeType is
 * fetched. queryPayResult asks whether the order is paid, and requestPayByAmount sends a payment
 * request for a chosen amount. Each request goes through DriverRequester and reports to a callback
 * that holds this activity.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.BaseActivity;

import app.driver.request.DriverRequester;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import mehdi.sakout.fancybuttons.FancyButton;

public class PayByQR2Activity extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.common_left_text)
    TextView commonLeftText;
    @BindView(R.id.login_icon_close_text)
    TextView loginIconCloseText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.fancy_button_weichat_pay)
    FancyButton fancyButtonWeichatPay;
    @BindView(R.id.view_selected_status1)
    View viewSelectedStatus1;
    @BindView(R.id.fancy_button_alipay)
    FancyButton fancyButtonAlipay;
    @BindView(R.id.view_selected_status2)
    View viewSelectedStatus2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.btn_action1)
    Button btnAction1;
    @BindView(R.id.btn_action2)
    Button btnAction2;
    @BindView(R.id.btn_action3)
    Button btnAction3;
    @BindView(R.id.ll_pay_content)
    LinearLayout llPayContent;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.ll_pay_zero)
    LinearLayout llPayZero;
    @BindView(R.id.rl_weichat_pay)
    RelativeLayout rlWeichatPay;
    @BindView(R.id.rl_alipay_pay)
    RelativeLayout rlAlipayPay;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.action_bar_root)
    RelativeLayout actionBarRoot;
    @BindView(R.id.mpb)
    MaterialProgressBar mpb;
    @BindView(R.id.iv_reload_qrcode)
    ImageView ivReloadQrcode;

    @BindView(R.id.tv_notify)
    TextView tvNotify;

    @BindView(R.id.mpb2)
    MaterialProgressBar mpb2;
    @BindView(R.id.iv_recommendation)
    ImageView ivRecommendation;


    /**
     * Passed unchanged to the pay-status query; this class never sets it.
     */
    String authCode;
    /**
     * Channel code that QR and pay-status requests send as a decimal string; it starts at 11, sent
     * as "11".
     */
    int qrCodeType = 11;
    String orderId;
    int payChannel;
    int payPosition;

    Context context;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_by_qr2);
        context = this;

        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // payPosition falls back to 0 when the intent has no such extra.
        payPosition = getIntent().getIntExtra("payPosition", 0);
        if (TextUtils.isEmpty(orderId)) {
            finish();
        }
        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(new PayByQrCloseListener(PayByQR2Activity.this));
        centerTitle.setText("面对面收款");
        // The root and the action bar get the same colour, so the bar blends into the page.
        rlRoot.setBackgroundColor(Color.parseColor("#59B64C"));
        actionBarRoot.setBackgroundColor(Color.parseColor("#59B64C"));
        fancyButtonWeichatPay.setOnClickListener(new ThemeSwitchClickListener(PayByQR2Activity.this));
        fancyButtonAlipay.setOnClickListener(new PayByQr2SecondStatusListener(PayByQR2Activity.this));

        // The reload icon and the first progress bar start hidden; showQrCodeRefreshing hides them
        // as well.
        ivReloadQrcode.setVisibility(View.GONE);
        mpb.setVisibility(View.GONE);

        ivReloadQrcode.setOnClickListener(new PayQRClickListener(this));
        // The payment info request is the first server call, and its callback receives this
        // activity.
        DriverRequester.getInstance(this).getPayInfo(new PayInfoCallback(this), orderId);
    }

    /**
     * Shows the waiting state: translucent placeholder, reload icon and first spinner hidden,
     * second spinner and note shown. It then requests a QR code for this order and the current
     * qrCodeType.
     */
    final void showQrCodeRefreshing() {
        ivQrcode.setVisibility(View.VISIBLE);
        ivQrcode.setImageResource(R.drawable.img_qr_translucence);
        ivReloadQrcode.setVisibility(View.GONE);
        mpb.setVisibility(View.GONE);

        mpb2.setVisibility(View.VISIBLE);
        tvNotify.setVisibility(View.VISIBLE);
        tvNotify.setText("请稍后");
        DriverRequester.getInstance(context)
                .getPayQrCode(new PayQrCodeCallback(this), orderId, "" + qrCodeType);
    }

    /**
     * The first button while the QR code shows: asks whether the customer has paid.
     */
    final void retry() {
        queryPayResult();
    }

    /**
     * Raises the loading dialog, then asks whether the order is paid. It sends qrCodeType as a
     * string and authCode as it stands, and PayStatusCallback receives the answer.
     */
    final void queryPayResult() {
        showLoading(R.string.loading);
        DriverRequester.getInstance(context).queryPayResult(new PayStatusCallback(this), orderId, "" + qrCodeType, authCode);
    }

    /**
     * 收款,发起收款请求
     *
     * @param amount 收款金额
     */
    public void requestPayByAmount(float amount) {
        // The loading dialog uses the waiting text, unlike the status query. The float amount is
        // sent unchanged along with the order id.
        showLoading(R.string.waiting);
        DriverRequester.getInstance(PayByQR2Activity.this).payByAmount(new PaymentCallback(this), orderId, amount);
    }

}
