/*
 * Price editing screen for a moving order, launched through start() with an order id. onCreate
 * shows a back image and a title, shows a loading indicator, and asks DriverRequester for the
 * order's price, with the reply going to ModifyPriceLoadCallback. Taps on the back image go to
 * ModifyMovingPriceCloseListener and taps on the OK button go to ModifyPriceSubmitClickListener.
 * Each of these helpers is constructed with this activity.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.request.DriverRequester;

import com.norvenia.driver.R;
import com.norvenia.driver.controller.activity.BaseActivity;

/**
 * 搬家订单价格修改页面
 */
public class ModifyTheMovingOrderPriceActivity extends BaseActivity {
    @BindView(R.id.common_left_text)
    TextView commonLeftText;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.login_icon_close_text)
    TextView loginIconCloseText;
    @BindView(R.id.tv_source_price)
    TextView sourcePriceTextView;
    @BindView(R.id.et_additional_costs1)
    EditText etAdditionalCosts1;
    @BindView(R.id.et_additional_costs2)
    EditText etAdditionalCosts2;
    @BindView(R.id.et_additional_costs3)
    EditText etAdditionalCosts3;
    @BindView(R.id.et_additional_costs4)
    EditText etAdditionalCosts4;
    @BindView(R.id.btn_ok)
    Button okButton;

    /**
     * Taken from the "orderId" extra. It is null when the activity is started without that extra,
     * and it is then passed to the request unchanged.
     */
    String orderId;

    /**
     * This activity stored as a Context for DriverRequester.
     */
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_the_moving_order_price);
        this.context = this;
        ButterKnife.bind(this);

        this.leftImg.setVisibility(View.VISIBLE);
        this.centerTitle.setVisibility(View.VISIBLE);
        this.centerTitle.setText("修改价格");
        this.orderId = this.getIntent().getStringExtra("orderId");
        this.leftImg.setOnClickListener(new ModifyMovingPriceCloseListener(this));
        // The indicator is shown before the request is sent; nothing in this method dismisses it.
        this.showLoading(R.string.waiting);
        DriverRequester.getInstance(this.context)
                .loadMovingOrderPrice(new ModifyPriceLoadCallback(this), this.orderId);
        // The OK listener is attached after the request is sent, so the button is live while the
        // price is still loading.
        this.okButton.setOnClickListener(new ModifyPriceSubmitClickListener(this));
    }

    /**
     * Builds the explicit intent carrying the "orderId" extra that onCreate reads. No task flags
     * are added, so the caller's context decides which task the screen joins.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ModifyTheMovingOrderPriceActivity.class);

        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
