/*
 * Login screen. onCreate binds views, places a guideline by screen width, requests storage,
 * phone-state, camera and fine-location permissions, and prefills username and password from the
 * "loginConfig" preferences. It then hands the register, find-password and login taps to listener
 * objects that each receive this activity. login() is the method those helpers call to start the
 * request; it shows a progress dialog and passes the typed credentials to DriverRequester with a
 * LoginResultCallback.
 */
package com.norvenia.driver.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.Guideline;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.driver.request.DriverRequester;

import com.norvenia.driver.R;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpOptions;

public class Login2Activity extends Activity {

    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.tv_retrieve_password)
    TextView tvRetrievePassword;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_registration)
    Button btnRegistration;

    /**
     * The "loginConfig" private preferences, opened in onCreate and read there for the saved
     * credentials.
     */
    SharedPreferences sharedPreferences;
    /**
     * This activity stored as a Context; login() checks it for null before making the request.
     */
    Context activityContext;
    /**
     * The progress dialog created by the latest login() call; it is null until then.
     */
    ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);

        ButterKnife.bind(this);

        activityContext = this;

        double screenWidth = DeviceUtils.getScreenWidth(activityContext);

        // place the guideline in proportion to the screen width
        guideline.setGuidelineBegin((int) (screenWidth * 0.7972222222222223 * 0.75));

        sharedPreferences = getSharedPreferences("loginConfig", MODE_PRIVATE);

        //申请权限
        Acp.getInstance(this)
                .request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.ACCESS_FINE_LOCATION)
                                .build(),
                        new LoginPermissionCallback(Login2Activity.this));

        // Missing keys give empty strings, so the fields start blank when nothing has been saved.
        String userName = sharedPreferences.getString("userName", "");
        etUsername.setText(userName);

        String passWord = sharedPreferences.getString("passWord", "");
        etPassword.setText(passWord);


        btnRegistration.setOnClickListener(new RegisterClickListener(Login2Activity.this));
        tvRetrievePassword.setOnClickListener(new Login2FindPasswordListener(Login2Activity.this));
        btnLogin.setOnClickListener(new LoginClickListener(Login2Activity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 登陆操作
     */
    final void login() {
        // The request is skipped while the activity is finishing, so no progress dialog is
        // attached to a closing window.
        if (activityContext != null && !isFinishing()) {
            loadingDialog = ProgressDialog.show(activityContext, "", "登陆中，请稍后……", true);
            // The credentials are read from the fields as they stand at this moment, not from the
            // saved preferences.
            DriverRequester.getInstance(activityContext).login(
                    new LoginResultCallback(Login2Activity.this),
                    etUsername.getText().toString(),
                    etPassword.getText().toString());
        }
    }
}
