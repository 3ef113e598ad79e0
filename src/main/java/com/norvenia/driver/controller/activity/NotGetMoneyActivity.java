/*
 * Screen that tells the driver an order carries an extra charge the passenger pays online.
 * onCreate inflates the layout, logs an analytics event, binds views with ButterKnife, reads the
 * order id and passenger phone from the launching Intent, then fills the title and highlighted
 * notice and attaches click handlers. requestPaymentConfirm, when an order id is present, shows a
 * loading dialog and sends a request whose result goes to RevenueCallback.
 */
package com.norvenia.driver.controller.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.view.LoadingDialog;

import app.driver.request.DriverRequester;
import app.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class NotGetMoneyActivity extends BaseActivity {
    @BindView(R.id.call_Customer)
    Button call_Customer;

    @BindView(R.id.call_userTV)
    TextView call_userTV;

    @BindView(R.id.call_userbt)
    Button call_userbt;

    @BindView(R.id.center_title)
    TextView center_title;

    String orderId;

    LoadingDialog loadingDialog;

    @BindView(R.id.left_img)
    ImageView left_img;

    @BindView(R.id.over_orderbt)
    Button over_orderbt;

    String userPhone;

    @Override
    public void showLoading(int messageRes) {
        // The dialog is built once and reused, so a messageRes passed on later calls is ignored.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, messageRes);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void requestPaymentConfirm() {
        // A null or empty order id sends no request and shows no loading dialog.
        if (!StringUtils.isEmpty(orderId)) {
            showLoading(R.string.waiting);
            DriverRequester.getInstance(this).request(new RevenueCallback(this), orderId);
        }
    }

    public void bindClickListeners() {
        left_img.setOnClickListener(new CloseClickListener2(this));
        call_Customer.setOnClickListener(new CopyClickListener(this));
        call_userbt.setOnClickListener(new DetailClickListener(this));
        over_orderbt.setOnClickListener(new ReloadClickListener(this));
    }

    public void showPaymentNotice() {
        left_img.setVisibility(View.VISIBLE);
        center_title.setVisibility(View.VISIBLE);
        center_title.setText("司机收款");
        String notice = "告知用户,该订单产生了额外费用,用户在线支付后,订单会自动完成,并短信通知您";
        // Highlight the trailing part about the SMS notification
        int highlightStart = notice.indexOf("并");
        SpannableStringBuilder builder = new SpannableStringBuilder(notice);
        // The span runs from the first "并" up to the fixed end index 38, exclusive; indexOf finds
        // a position here because the constant text contains that character.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FD6138")), highlightStart, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        call_userTV.setText(builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dirver_getmoney);
        MobclickAgent.onEvent(this, "cost_information_page");
        // Binding must come before showPaymentNotice and bindClickListeners, which both use the
        // bound views.
        ButterKnife.bind(this);
        // A missing extra leaves the field null, and a null orderId makes requestPaymentConfirm
        // send nothing.
        userPhone = this.getIntent().getStringExtra("userPhone");
        orderId = this.getIntent().getStringExtra("orderId");
        this.showPaymentNotice();
        bindClickListeners();
    }
}
