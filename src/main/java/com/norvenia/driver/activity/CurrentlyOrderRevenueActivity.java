/*
 * Screen that shows the revenue of one order. onCreate binds the views, shows the back arrow and
 * title, and reads orderId and orderType from the intent. When an order id is present it opens a
 * progress dialog and asks DriverRequester for that order's revenue, handing the reply to
 * OrderRevenueCallback. When the id is missing it shows a toast and closes.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;

import app.push.ToastUtils;
import app.driver.request.DriverRequester;
import app.util.StringUtils;

public class CurrentlyOrderRevenueActivity extends Activity
{
    Context context;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_order_revenue)
    TextView tvOrderRevenue;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_order_information_service_fee)
    TextView tvOrderInformationServiceFee;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.btn_I_know)
    Button btnIKnow;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    String orderId;
    private int orderType;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currently_order_revenue);
        context = this;
        ButterKnife.bind(this);
        leftImg.setVisibility(View.VISIBLE);
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("本单收入");
        leftImg.setOnClickListener(new CurrentlyOrderRevenueCloseListener(this));
        orderId = getIntent().getStringExtra("orderId");
        // orderType defaults to 0 when the extra is absent.
        orderType = getIntent().getIntExtra("orderType", 0);
        // An id that StringUtils treats as empty never reaches the request; the screen closes
        // right away instead.
        if (!StringUtils.isEmpty(orderId))
        {
            // The dialog is indeterminate and stays referenced in progressDialog while the request
            // runs.
            progressDialog = ProgressDialog.show(context, "", "加载数据中，请稍后...", true);
            DriverRequester.getInstance(context).getOrderRevenue(new OrderRevenueCallback(this), orderId);
        }
        else
        {
            ToastUtils.showToastMessage(context, "缺少订单号，请稍后重试！");
            finish();
        }
    }
}
