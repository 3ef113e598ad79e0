/*
 * Form for appealing a cancelled order. onCreate reads an OrderInfoBean from the intent, closes at
 * once if it is missing, and otherwise requests the appeal reasons for that order number, with
 * OrderCancellationAppealLoadCallback receiving the result. It also wires the back button, the
 * submit button and a character counter for the detail text. submitAppeal checks that a reason has
 * been chosen (reasonIndex not 0) and that a detail text is present, then sends the appeal through
 * OrderCancellationAppealCallback. The reason fields are shared state that the helper classes,
 * which all hold this activity, read and fill in.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.OrderAppealReasonsBean;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.component.EditScorllView;
import com.norvenia.driver.component.ForScrollViewList;
import com.norvenia.driver.controller.activity.BaseActivity;
import app.driver.adapter.BaseListAdapter;
import app.driver.request.DriverRequester;

import java.util.List;

public class OrderCancellationAppealActivity extends BaseActivity {

    @BindView(R.id.scroll)
    EditScorllView mScrollView;
    @BindView(R.id.reson_list)
    ForScrollViewList reson_list;
    @BindView(R.id.center_title)
    TextView mTitle;
    @BindView(R.id.btn_ok)
    Button okButton;
    @BindView(R.id.et_complaint_detail)
    EditText mEtComplaintDetail;
    @BindView(R.id.tv_length_can_input)
    TextView mTvLengthCanInput;
    @BindView(R.id.left_img)
    ImageView leftImageView;
    @BindView(R.id.tv_topwords)
    TextView topwordsTextView;
    /**
     * Set only from the intent; onCreate finishes the activity when it is null, so later code can
     * dereference it.
     */
    private OrderInfoBean orderInfo;

    String reasonText;
    /**
     * 0 means that no reason has been chosen; the same value is sent to the server as the reason.
     */
    int reasonIndex;

    /**
     * Not filled in onCreate; the reason list and its adapter are left to the load callback and
     * helpers that hold this activity.
     */
    List<OrderAppealReasonsBean.ReasonItem> reasonList;
    BaseListAdapter<OrderAppealReasonsBean.ReasonItem> reasonAdapter;
    Context context;

    /**
     * Disables the button first to stop repeated taps. It is re-enabled only on each validation
     * failure, so after the request is sent it stays disabled here.
     */
    final void submitAppeal() {
        okButton.setEnabled(false);
        // Because an int field starts at 0, submitting before any reason has been picked ends
        // here.
        if (reasonIndex == 0) {
            Toast.makeText(this, "取消原因必须选择一个", Toast.LENGTH_SHORT).show();
            okButton.setEnabled(true);
            return;
        }
        String details = mEtComplaintDetail.getText().toString();
        // An empty detail text is rejected as well, even when a reason has been picked.
        if (TextUtils.isEmpty(details)) {
            Toast.makeText(this, "取消原因必填", Toast.LENGTH_SHORT).show();
            okButton.setEnabled(true);
            return;
        }
        showLoading(R.string.waiting);
        // The order number comes from orderInfo, which the check in onCreate guarantees is not
        // null.
        DriverRequester.getInstance(context).requestCancelAppeal(
                new com.norvenia.driver.activity.OrderCancellationAppealCallback(this),
                orderInfo.getOrderNum(),
                reasonIndex,
                details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancellation_appeal);
        ButterKnife.bind(this);
        context = this;
        mTitle.setText("订单申诉");
        // Reads the parcelable extra under the "OrderInfoBean" key; without it the form has no
        // order to appeal.
        orderInfo = getIntent().getParcelableExtra("OrderInfoBean");
        // The return after finish() is what stops the setup below from running against a null
        // orderInfo.
        if (orderInfo == null) {
            finish();
            return;
        }
        // The loading dialog is shown before the reasons request so that it covers the whole load.
        showLoading(R.string.waiting);
        DriverRequester.getInstance(context)
                .requestReasons(
                        new com.norvenia.driver.activity.OrderCancellationAppealLoadCallback(this),
                        orderInfo.getOrderNum());
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setOnClickListener(new FinishActivityClickListener(this));
        okButton.setOnClickListener(new OrderCancellationAppealSubmitClickListener(this));
        // The watcher receives both the input field and the counter view so that it can update the
        // counter as the detail text changes.
        mEtComplaintDetail.addTextChangedListener(new EvaluateTextWatcher(mEtComplaintDetail, mTvLengthCanInput));
    }
}
