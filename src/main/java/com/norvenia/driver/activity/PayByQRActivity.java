/*
 * Shows a single-amount QR payment screen for one order. onCreate reads the order id, unpaid
 * amount and pay position from the intent, and closes at once if the id is empty or the amount is
 * zero. Otherwise it wires the close, channel and confirm listeners, shows the amount and requests
 * the first QR code. requestQrCode and queryPayStatus both raise the loading dialog and send
 * payType as a string to DriverRequester, with the results going to callbacks that hold this
 * activity. Pressing back also sends a status query unless a load is already showing.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.BaseActivity;

import app.driver.request.DriverRequester;

import mehdi.sakout.fancybuttons.FancyButton;

public class PayByQRActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView mTitle;
    @BindView(R.id.left_img)
    ImageView leftImageView;
    @BindView(R.id.ll_weichat_pay)
    LinearLayout weichatPayLinearLayout;
    @BindView(R.id.ll_alipay)
    LinearLayout alipayLinearLayout;
    @BindView(R.id.tv_money)
    TextView moneyTextView;
    @BindView(R.id.iv_qrcode)
    ImageView qrcodeImageView;
    @BindView(R.id.fancy_button_weichat_pay)
    FancyButton weichatPayFancyButton;
    @BindView(R.id.fancy_button_alipay)
    FancyButton alipayFancyButton;
    @BindView(R.id.btn_ok)
    FancyButton okFancyButton;
    /**
     * Channel code, 11 at start; the listener on weichatPayFancyButton sets it back to 11 before
     * asking for a new code.
     */
    int payType = 11;
    private float noPayAmount;
    String orderId;
    String authCode;
    int payPosition;
    Context context;

    final void requestQrCode() {
        showLoading(R.string.loading);
        DriverRequester instance = DriverRequester.getInstance(context);
        instance.getPayQrCode(new PayQrCodeCallback2(this), orderId, "" + payType);
    }


    /**
     * Sends authCode as it stands; this class never assigns it.
     */
    final void queryPayStatus() {
        showLoading(R.string.loading);
        DriverRequester instance = DriverRequester.getInstance(context);
        instance.queryPayResult(new PayResultCallback(this), orderId, "" + payType, authCode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The query is skipped while a loading dialog is up, so pressing back during a request
        // does not send a second one.
        if (!isLoadingShowing()) {
            queryPayStatus();
        }
    }

    @Override
    protected void onDestroy() {
        // The status query sent on back may still be running; its dialog goes with the screen
        dismissLoading();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_by_qr);
        context = this;

        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // A missing "noPay" extra reads as 0f, which the check below treats like an invalid order.
        noPayAmount = getIntent().getFloatExtra("noPay", 0f);
        payPosition = getIntent().getIntExtra("payPosition", 0);
        // The float comparison is exact: only an amount of exactly zero, or an absent extra, ends
        // the screen. The return stops listeners from being bound on a finishing activity.
        if (TextUtils.isEmpty(orderId) || 0f == noPayAmount) {
            finish();
            return;
        }
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setOnClickListener(new PayByQRClickListener(PayByQRActivity.this));
        mTitle.setText("面对面收款");
        weichatPayFancyButton.setOnClickListener(new PayByQRChannelClickListener(PayByQRActivity.this));
        alipayFancyButton.setOnClickListener(new AlipaySelectListener(PayByQRActivity.this));
        // The amount uses Java's float-to-string form, e.g. 12.5f gives "¥12.5" and 30f gives
        // "¥30.0".
        moneyTextView.setText("¥" + noPayAmount);
        okFancyButton.setOnClickListener(new PayByQRConfirmListener(this));
        requestQrCode();
    }
}
