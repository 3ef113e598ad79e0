package com.norvenia.driver.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import app.driver.request.DriverRequester;
import app.push.ToastUtils;

/**
 * Sign-up screen (layout shared with FindPasswordActivity). The driver enters phone, SMS code,
 * password, optionally a recommender, and picks city and car model. Getting a code first checks
 * that the phone is not registered (RegisterResponseCallback), then sends the code
 * (RegisterCodeCallback); submitting registers (RegisterCallback).
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = "RegisterActivity";

    static final int REQUEST_CITY = 15;
    static final int REQUEST_CAR_MODEL = 16;

    ImageView mDeletePhoneView;
    ImageView mDeletePasswordView;
    EditText mSecurityCode;
    TextView mSecurityCodeBtn;
    EditText mUserPhone;
    TextView mTitle;
    Button mRegisterBtn;
    EditText mUserPassword;
    CheckBox see_password;
    ImageView mbackbtn;
    TextView mRecommendView;
    EditText mRecommendEdit;
    TextView mCityView;
    TextView mCarModelView;

    Context activityContext;
    Handler mHandler;
    Runnable countdownTask;
    int countdownSeconds = 60;
    LoadingDialog loadingDialog;
    /**
     * Set by RegisterCallback when the account is created.
     */
    String token = "";
    /**
     * Set by RegisterCodeCallback when the SMS code was sent; sent back with the registration.
     */
    String smsToken = "";
    String cityName;
    String carType;
    String detailType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        mHandler = new Handler();
        countdownTask = new RegisterCountdownTask(this);
        setContentView(R.layout.activity_register_or_reset_both);
        ButterKnife.bind(this);

        mbackbtn.setVisibility(View.VISIBLE);
        mTitle.setText("注册");
        mRegisterBtn.setText("注册");
        mRecommendView.setVisibility(View.VISIBLE);
        mDeletePhoneView.setVisibility(View.GONE);
        mDeletePasswordView.setVisibility(View.GONE);
        addPickerRows();

        mbackbtn.setOnClickListener(this);
        mSecurityCodeBtn.setOnClickListener(this);
        mRegisterBtn.setOnClickListener(this);
        mCityView.setOnClickListener(this);
        mCarModelView.setOnClickListener(this);
        mUserPhone.addTextChangedListener(new ClearIconTextWatcher(mDeletePhoneView));
        mUserPassword.addTextChangedListener(new ClearIconTextWatcher(mDeletePasswordView));
        see_password.setOnCheckedChangeListener(new PasswordToggleListener(this));
    }

    /**
     * Recommender input, city and car model rows, placed after the recommender label.
     */
    private void addPickerRows() {
        mRecommendEdit = new EditText(this);
        mRecommendEdit.setHint("推荐人手机号（选填）");
        mRecommendEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        mCityView = new TextView(this);
        mCityView.setHint("请选择所在城市");
        mCarModelView = new TextView(this);
        mCarModelView.setHint("请选择车型");
        ViewGroup parent = (ViewGroup) mRecommendView.getParent();
        int index = parent.indexOfChild(mRecommendView) + 1;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mCityView.setPadding(padding, padding, padding, padding);
        mCarModelView.setPadding(padding, padding, padding, padding);
        parent.addView(mRecommendEdit, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(mCityView, index + 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(mCarModelView, index + 2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void clearPhone() {
        mUserPhone.setText("");
    }

    void clearPassword() {
        mUserPassword.setText("");
    }

    /**
     * Checks that the phone is not registered yet; RegisterResponseCallback then starts the
     * countdown and sends the code.
     */
    private void requestSecurityCode() {
        String phone = mUserPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastResource(R.string.register_enter_phone, context);
        } else if (phone.length() < 11) {
            ToastUtils.showToastResource(R.string.login_short_number, context);
        } else {
            mSecurityCodeBtn.setEnabled(false);
            mSecurityCodeBtn.setTextColor(Color.parseColor("#ccc5c5"));
            mSecurityCodeBtn.setText(R.string.register_process);
            DriverRequester.getInstance(this).sendSecurityCode(new RegisterResponseCallback(this), phone);
        }
    }

    /**
     * Sends the SMS code; the countdown is already running.
     */
    void startCountdown() {
        String phone = mUserPhone.getText().toString().trim();
        DriverRequester.getInstance(this).requestResetToken(new RegisterCodeCallback(this), phone);
    }

    private void register() {
        String phone = mUserPhone.getText().toString().trim();
        String code = mSecurityCode.getText().toString().trim();
        String password = mUserPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastResource(R.string.register_enter_phone, context);
        } else if (phone.length() < 11) {
            ToastUtils.showToastResource(R.string.login_short_number, context);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastResource(R.string.register_enter_code, context);
        } else if (code.length() < 4) {
            ToastUtils.showToastResource(R.string.register_code_less, context);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastResource(R.string.register_enter_pwd, context);
        } else if (TextUtils.isEmpty(cityName)) {
            ToastUtils.showToastMessage(context, "请选择所在城市");
        } else if (TextUtils.isEmpty(carType)) {
            ToastUtils.showToastMessage(context, "请选择车型");
        } else {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在注册...");
            }
            loadingDialog.show();
            DriverRequester.getInstance(this).register(new RegisterCallback(this), phone, password, code,
                    mRecommendEdit.getText().toString().trim(), cityName, carType, detailType);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mCityView) {
            startActivityForResult(new Intent(this, SelectCurrentCityActivity.class), REQUEST_CITY);
            return;
        }
        if (view == mCarModelView) {
            if (TextUtils.isEmpty(cityName)) {
                ToastUtils.showToastMessage(context, "请先选择所在城市");
                return;
            }
            Intent intent = new Intent(this, SelectCurrentCarModel.class);
            intent.putExtra(SelectCurrentCarModel.EXTRA_CITY_NAME, cityName);
            startActivityForResult(intent, REQUEST_CAR_MODEL);
            return;
        }
        switch (view.getId()) {
            case R.id.get_security_code_button:
                requestSecurityCode();
                break;
            case R.id.register:
                register();
                break;
            case R.id.left_img:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CITY) {
            CharSequence city = data.getCharSequenceExtra("currentCityString");
            if (city != null && !city.toString().equals(cityName)) {
                cityName = city.toString();
                mCityView.setText(cityName);
                // Car models differ by city.
                carType = null;
                detailType = null;
                mCarModelView.setText("");
            }
        } else if (requestCode == REQUEST_CAR_MODEL) {
            carType = data.getStringExtra("carType");
            detailType = data.getStringExtra("detailType");
            mCarModelView.setText(data.getStringExtra("carmode_infoString"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(countdownTask);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
