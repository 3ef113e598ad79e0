/*
 * Text-only feedback screen. onCreate shows a back button and the title, links a text watcher to a
 * counter view and wires the OK button. submitFeedback rejects empty text, disables OK and sends
 * the text through DriverRequester with a callback built around this activity.
 */
package com.norvenia.driver.activity;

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
import com.norvenia.driver.controller.activity.BaseActivity;
import app.driver.request.DriverRequester;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.et_complaint_detail)
    EditText mEtComplaintDetail;
    @BindView(R.id.tv_length_can_input)
    TextView mTvLengthCanInput;
    @BindView(R.id.ok)
    Button mOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(new FeedbackBackClick(this));

        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("反馈");

        // The watcher gets both the input and the counter TextView, so it can update the counter
        // as the text changes.
        mEtComplaintDetail.addTextChangedListener(new EvaluateTextWatcher(mEtComplaintDetail, mTvLengthCanInput));
        mOk.setOnClickListener(new FeedbackSubmitClickListener(this));

    }

    final void submitFeedback() {
        if(TextUtils.isEmpty(mEtComplaintDetail.getText())) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // OK is disabled before the request so repeated taps cannot send twice; this method does
        // not re-enable it.
        mOk.setEnabled(false);

        DriverRequester.getInstance(this).sendFeedback(new FeedbackRequestCallback(this), mEtComplaintDetail.getText().toString());
    }
}
