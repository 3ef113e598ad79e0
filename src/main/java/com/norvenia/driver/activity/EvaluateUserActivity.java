/*
 * Screen where the driver rates a shipper for one order: shipper type, goods type, a star rating,
 * selectable tags and a free-text detail. onCreate reads the order id from the intent, binds the
 * views, and attaches separate listener objects that receive this activity and read or update its
 * fields. Evaluation tags are requested from the server, and the callback fills the tag adapter.
 * The OK button hands submission to its own listener, which works from the state gathered in these
 * fields.
 */
package com.norvenia.driver.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.EvaluationTagsBean;
import com.norvenia.driver.component.EditScorllView;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.hhl.library.FlowTagLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import app.driver.adapter.FlowTagAdapter;
import app.driver.request.DriverRequester;

/**
 * 货主评价
 */
public class EvaluateUserActivity extends BaseActivity {
    @BindView(R.id.left_img)
    ImageView leftImageView;

    @BindView(R.id.center_title)
    TextView mTitle;

    //货主类型
    @BindView(R.id.rg_user_type)
    RadioGroup radioGroup;
    /**
     * Holds the shipper type chosen in the radio group; it is not a bound view, so the
     * check-change listener must fill it in.
     */
    String selectedUserType;

    //货物类型
    @BindView(R.id.et_goods_type)
    EditText goodsTypeEditText;

    //满意程度
    @BindView(R.id.simple_rating_bar)
    SimpleRatingBar simpleRatingBar;
    @BindView(R.id.tv_satisfaction_degree)
    TextView satisfactionDegreeTextView;

    //评价标签
    @BindView(R.id.flow_tag_layout)
    FlowTagLayout flowTagLayout;
    /**
     * Adapter behind the flow tag layout; it starts empty until the evaluation tags callback
     * supplies items.
     */
    FlowTagAdapter<TagItem> tagAdapter;


    //评价详情
    @BindView(R.id.et_detail)
    EditText detailEditText;
    @BindView(R.id.tv_length_can_input)
    TextView lengthCanInputTextView;

    //确定按钮
    @BindView(R.id.btn_ok)
    Button okButton;

    //滚动视图
    @BindView(R.id.sv_root)
    EditScorllView rootScrollView;


    Context activityContext;

    //页面所需要的参数
    String orderId;
    /**
     * Evaluation tags returned by the server request, kept for later use on this screen.
     */
    EvaluationTagsBean evaluationTags;//评价的标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_user);

        activityContext = this;
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // finish() does not return from onCreate, so with a null or empty order id the rest of the
        // setup still runs before the activity closes.
        if(TextUtils.isEmpty(orderId)){
            finish();
        }

        //初始化标题
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setOnClickListener(new EvaluateUserFinishListener(this));
        mTitle.setText("订单评价");


        // The watcher gets both the detail field and the counter view, so it can show how many
        // more characters may be typed.
        detailEditText.addTextChangedListener(new EvaluateTextWatcher(detailEditText, lengthCanInputTextView));
        radioGroup.setOnCheckedChangeListener(new EvaluateRatingCheckedListener(this));
        simpleRatingBar.setOnRatingBarChangeListener(new EvaluateRatingListener(this));


        //初始化标签
        tagAdapter = new FlowTagAdapter<TagItem>(EvaluateUserActivity.this);
        //多选
        flowTagLayout.setTagCheckedMode(2);
        // Multi-select mode is set before the adapter is attached, so tags from the server can be
        // checked several at a time.
        flowTagLayout.setAdapter(tagAdapter);
        flowTagLayout.setOnTagSelectListener(new EvaluateTagSelectListener(this));
        //获取评价标签
        DriverRequester.getInstance(activityContext).requestEvaluationTags(new EvaluationTagsCallback(this));


        okButton.setOnClickListener(new EvaluateUserSubmitListener(this));
    }

    /**
     * A single selectable tag: an integer key paired with its display text, exposed through the
     * flow tag layout's item interface.
     */
    public class TagItem implements FlowTagLayout.b_2 {
        private int tagKey;
        private String tagValue;

        public TagItem() {
        }

        public TagItem(int key, String value) {
            this.tagKey = key;
            this.tagValue = value;
        }

        @Override
        public int getKey() {
            return tagKey;
        }

        @Override
        public String getValue() {
            return tagValue;
        }

        @Override
        public void setKey(int key) {
            this.tagKey = key;
        }

        @Override
        public void setValue(String value) {
            this.tagValue = value;
        }

        /**
         * Returns the display text, so the tag shows its value wherever it is turned into a
         * string.
         */
        @Override
        public String toString() {
            return tagValue;
        }
    }
}
