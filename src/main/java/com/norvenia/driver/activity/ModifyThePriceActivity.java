/*
 * Screen for changing the price of the order passed in as orderId. onCreate binds the views, sets
 * up the title and close button, and puts a multi-select tag layout backed by tagAdapter in place
 * for payment instructions. It then shows a loading dialog and requests the order's price info,
 * which goes to ModifyPriceLoadCallback2. The listeners and callbacks all receive this activity,
 * so they share its fields.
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

import com.norvenia.driver.R;
import com.norvenia.driver.bean.ModifyThePriceBean;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.hhl.library.FlowTagLayout;
import app.driver.adapter.FlowTagAdapter;
import app.driver.request.DriverRequester;

public class ModifyThePriceActivity extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_source_price)
    TextView sourcePriceTextView;
    @BindView(R.id.et_additional_costs)
    EditText additionalCostsEditText;
    @BindView(R.id.flow_tag_layout_payment_instruction)
    FlowTagLayout paymentInstructionFlowTagLayout; //支付说明标签
    @BindView(R.id.et_payment_instruction)
    EditText paymentInstructionEditText;    //支付说明输入
    @BindView(R.id.btn_ok)
    Button okButton;//提交按钮

    /**
     * Holds this activity so that the requester and the callbacks can use it as a Context.
     */
    Context context;

    String orderId;//订单编号
    /**
     * Not set in onCreate; it is left for the helper classes that hold this activity.
     */
    String priceText;

    FlowTagAdapter<ModifyThePriceBean.MyTipItem> tagAdapter; //标签适配器

    /**
     * Stores the id under the "orderId" key that onCreate reads. No new-task flag is added, so
     * callers are expected to pass an Activity context.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ModifyThePriceActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_the_price);
        context = this;
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        leftImg.setVisibility(View.VISIBLE);
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("修改价格");
        // Is null when the activity is started without the extra, and is passed to the price
        // request unchanged.
        orderId = getIntent().getStringExtra("orderId");
        tagAdapter = new FlowTagAdapter<>(this);
        leftImg.setOnClickListener(new ModifyPriceCloseListener(this));//关闭按钮

        // Multi-checked mode lets several payment-instruction tags be selected at the same time;
        // ModifyPriceTagSelectListener receives each selection change.
        paymentInstructionFlowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        paymentInstructionFlowTagLayout.setAdapter(tagAdapter);//标签适配器

        paymentInstructionFlowTagLayout.setOnTagSelectListener(new ModifyPriceTagSelectListener(this));
        //先显示一次加载框
        showLoading(R.string.waiting);
        DriverRequester.getInstance(context)
                .requestPriceInfo(new ModifyPriceLoadCallback2(this), orderId);
        //点击完成
        okButton.setOnClickListener(new ModifyPriceSubmitClick(this));

    }
}
