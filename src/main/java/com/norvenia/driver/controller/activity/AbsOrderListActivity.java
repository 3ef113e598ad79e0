/*
 * Base screen for order lists, where each subclass supplies the layout, title and an analytics
 * event by resource id. onCreate runs setup only when the base class's checkLogin() returns true.
 * initView then sets the layout, binds the views and wires the header, and applyTitle reports the
 * event. The view fields are filled by ButterKnife.bind, so they stay null until initView has run.
 */
package com.norvenia.driver.controller.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.umeng.analytics.MobclickAgent;

public abstract class AbsOrderListActivity extends BaseActivity {

    @BindView(R.id.center_title) TextView mTitleTextView;
    @BindView(R.id.left_img)     ImageView mBackImageView;
    @BindView(R.id.right_title)  TextView right_title;

    Context context;

    private void applyTitle() {
        // The string from getToastResId is sent to MobclickAgent as the event id. Nothing is shown
        // on screen here.
        MobclickAgent.onEvent(this, getString(getToastResId()));
    }

    private void initView() {
        context = this;
        // setContentView must come before ButterKnife.bind, which looks the bound ids up in the
        // inflated layout.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        mBackImageView.setVisibility(View.VISIBLE);
        // The right title is hidden, but a listener is still attached below.
        right_title.setVisibility(View.GONE);
        mBackImageView.setOnClickListener(new BackClickListener(this));
        mTitleTextView.setText(getTitleResId());
        right_title.setOnClickListener(new NoOpClickListener(this));
    }

    protected abstract int getTitleResId();

    protected abstract int getToastResId();

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (super.checkLogin()) {
            initView();
            applyTitle();
        }
    }
}
