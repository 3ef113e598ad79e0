/*
 * Lets a driver reset a forgotten password with a phone number and a security code. onCreate sets
 * the layout, binds the views, adapts the screen for reset, wires the listeners and builds the
 * countdown task. The code button leads to requestSecurityCode and the reset button to
 * findPassword. Each checks the inputs and then hands a callback to DriverRequester, and the
 * callbacks write back into this activity. mHandler exists from onStart on, and onDestroy clears
 * pending countdownRunnable posts from it.
 */
package com.norvenia.driver.controller.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.driver.request.DriverRequester;
import app.push.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import com.norvenia.driver.R;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    protected static final String TAG = "FindPasswordActivity";

    @BindView(R.id.delete_phone) ImageView mDeletePhoneView;
    @BindView(R.id.delete_password) ImageView mDeletePasswordView;
    @BindView(R.id.security_code) EditText mSecurityCode;
    @BindView(R.id.get_security_code_button) TextView mSecurityCodeBtn;
    @BindView(R.id.user_phone) EditText mUserPhone;
    @BindView(R.id.center_title) TextView mTitle;
    @BindView(R.id.register) Button mResetBtn;
    @BindView(R.id.password) EditText mUserPassword;
    @BindView(R.id.see_password) CheckBox see_password;

    @BindView(R.id.left_img) ImageView mbackbtn;
    private TextView recommendView; // 推荐人

    Handler mHandler;
    Runnable countdownRunnable;
    int countdownSeconds = 60;

    private static final String TOKEN_KEY = "token";

    /**
     * Written by TokenCallback.onSuccess when the reset-token response carries data.
     */
    String token = "";

    private void requestSecurityCode() {
        // An empty phone shows the enter-phone toast. Fewer than 11 characters, e.g. a 10-digit
        // number, shows the too-short toast. The length counts untrimmed text, but the phone that
        // is sent is trimmed.
        if (TextUtils.isEmpty(mUserPhone.getText().toString())) {
            ToastUtils.showToastResource(R.string.register_enter_phone, context);
        } else if (mUserPhone.getText().length() < 11) {
            ToastUtils.showToastResource(R.string.login_short_number, context);
        } else {
            // The button is disabled, greyed and relabelled before the request is sent, so further
            // taps are not delivered while it is pending.
            mSecurityCodeBtn.setEnabled(false);
            mSecurityCodeBtn.setTextColor(Color.parseColor("#ccc5c5"));
            mSecurityCodeBtn.setText(R.string.register_process);

            String phone = mUserPhone.getText().toString().trim();
            DriverRequester.with(this).sendSecurityCode(new FindPasswordSecurityCodeCallback(this), phone);
        }
    }

    /**
     * 请求重置密码token
     */
    final void sendResetCode() {
        // Unlike the other requests, this one sends the phone without trimming.
        String phone = mUserPhone.getText().toString();
        DriverRequester.with(this).requestResetToken(new TokenCallback(this), phone);
    }

    private void initLayout() {
        setContentView(R.layout.activity_register_or_reset_both);
        ButterKnife.bind(this);
    }

    private void initViews() {
        // Looked up by hand because it has no @BindView, and hidden on this screen.
        recommendView = (TextView) this.findViewById(R.id.register_recommend_tv);
        recommendView.setVisibility(View.GONE);
        mbackbtn.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.register_forget_pwd);
        mResetBtn.setText(R.string.reset_and_login);
        // Each delete icon's starting visibility follows whether its field already holds text. The
        // ClearIconTextWatcher added in initListeners receives later edits.
        if (TextUtils.isEmpty(mUserPhone.getText().toString())) {
            mDeletePhoneView.setVisibility(View.GONE);
        } else {
            mDeletePhoneView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mUserPassword.getText().toString())) {
            mDeletePasswordView.setVisibility(View.GONE);
        } else {
            mDeletePasswordView.setVisibility(View.VISIBLE);
        }

        see_password.setOnCheckedChangeListener(new FindPasswordVisibilityListener(this));
    }

    private void initCountdown() {
        // The task is only built here. It must exist before onDestroy passes it to
        // removeCallbacks.
        countdownRunnable = new FindPasswordCountdownTask(this);
    }

    private void initListeners() {
        // Only the back image and the code button go through onClick. The delete icons and the
        // reset button are reached through the @OnClick methods.
        mbackbtn.setOnClickListener(this);
        mSecurityCodeBtn.setOnClickListener(this);
        mUserPhone.addTextChangedListener(new ClearIconTextWatcher(mDeletePhoneView));
        mUserPassword.addTextChangedListener(new ClearIconTextWatcher(mDeletePasswordView));
    }

    @OnClick(R.id.delete_phone) void clearPhone() {
        mUserPhone.setText("");
    }

    @OnClick(R.id.delete_password) void clearPassword() {
        mUserPassword.setText("");
    }

    @OnClick(R.id.register) void findPassword() {
        // Checks run in order: phone present, phone at least 11 characters, code present, code at
        // least 4 characters (so "123" fails), password present. The first failure shows its toast
        // and stops.
        if (TextUtils.isEmpty(mUserPhone.getText())) {
            ToastUtils.showToastResource(R.string.register_enter_phone, context);
        } else if (mUserPhone.getText().length() < 11) {
            ToastUtils.showToastResource(R.string.login_short_number, context);
        } else if (TextUtils.isEmpty(mSecurityCode.getText())) {
            ToastUtils.showToastResource(R.string.register_enter_code, context);
        } else if (mSecurityCode.getText().length() < 4) {
            ToastUtils.showToastResource(R.string.register_code_less, context);
        } else if (TextUtils.isEmpty(mUserPassword.getText())) {
            ToastUtils.showToastResource(R.string.register_enter_pwd, context);
        } else {
            showLoading(R.string.findpwd_loading);
            String phone = mUserPhone.getText().toString().trim();
            String code = mSecurityCode.getText().toString().trim();
            String pass = mUserPassword.getText().toString().trim();
            // resetPassword takes the password before the code.
            DriverRequester.with(this).resetPassword(new FindPasswordSuccessCallback(this), phone, pass, code);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout must run first, because ButterKnife.bind fills the view fields that the other
        // init steps read.
        initLayout();
        initViews();
        initListeners();
        initCountdown();
    }

    @Override protected void onStart() {
        // The handler is created here, not in onCreate, so it exists only after onStart has run.
        mHandler = new Handler();
        super.onStart();
    }

    @Override protected void onDestroy() {
        // Removes queued countdownRunnable posts so the task cannot run after the activity is
        // destroyed.
        mHandler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_security_code_button:
                requestSecurityCode();
                break;
            case R.id.left_img:
                this.onBackPressed();
                break;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same TAG, so each visible period of
        // the page is recorded.
        MobclickAgent.onPageStart(TAG);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
