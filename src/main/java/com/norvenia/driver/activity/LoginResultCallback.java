/*
 * Handles the outcome of a login request made by the login screen. On error it closes the loading
 * dialog, logs the status code and label, and shows the server's status message. On success it
 * checks the returned session data, stores the session and credentials through ConfigUtils and the
 * activity's SharedPreferences, and opens MainActivity. The username and password are read from
 * the activity's text fields when the response arrives, not when the request was sent. onFinish
 * does nothing, so all dialog cleanup happens in the other two branches.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.LoginInfoBean;
import com.norvenia.driver.controller.activity.MainActivity;

import java.util.Date;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.net.request.ResultCallback;
import app.push.ToastUtils;
import app.util.AppLog;
import app.util.AppPrefs;
import app.util.StartupIdHelper;
import app.util.StringUtils;

class LoginResultCallback implements ResultCallback<JsonResultDataBaseBean<LoginInfoBean>> {
    final Login2Activity activity;

    LoginResultCallback(Login2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Bundle extra, String action, int statusCode, String statusMessage, String statusLabel, Exception error) {
        activity.loadingDialog.cancel();
        AppLog.debug("driverlog", "---错误code-" + statusCode + statusLabel);
        ToastUtils.showToastMessage(activity.activityContext, statusMessage);
    }

    @Override
    public void onFinish(Bundle extra, String action, boolean success) {
    }

    @Override
    public void onSuccess(Bundle extra, String action, JsonResultDataBaseBean<LoginInfoBean> response) {
        activity.loadingDialog.cancel();
        LoginInfoBean loginInfoBean = response.getData();
        // A response with an empty session id, an empty driver id or a time of 0 counts as a
        // failed login, and nothing is stored.
        if (StringUtils.isEmpty(loginInfoBean.getSession_id()) || loginInfoBean.getTime() == 0 || StringUtils.isEmpty
                (loginInfoBean.getId())) {
            ToastUtils.showToastResource(R.string.login_error, activity.activityContext);
            return;
        }
        // The session id is saved as the token and the driver id is saved separately; ISLOGIN is
        // set to "true" only after these are written.
        ConfigUtils.putValue(activity.activityContext, ConfigKey.PUSH_TAG, loginInfoBean.getTag());
        ConfigUtils.putValue(activity.activityContext, ConfigKey.TOKEN, loginInfoBean.getSession_id());
        ConfigUtils.putValue(activity.activityContext, ConfigKey.DRIVERID, loginInfoBean.getId());
        ConfigUtils.putValue(activity.activityContext, ConfigKey.USERNAME, activity.etUsername.getText().toString()
                .trim());
        ConfigUtils.putValue(activity.activityContext, ConfigKey.PASSWORD, activity.etPassword.getText().toString()
                .trim());
        ConfigUtils.putValue(activity.activityContext, ConfigKey.ISLOGIN, "true");
        // The check-in status is stored as its decimal string, e.g. 1 becomes "1".
        AppPrefs.setCheckInOrOut(activity.activityContext, loginInfoBean.getCheckInStat() + "");
        // The same trimmed username and password are written a second time, under "userName" and
        // "passWord", into the activity's own preferences.
        SharedPreferences.Editor edit = activity.sharedPreferences.edit();
        edit.putString("userName", activity.etUsername.getText().toString().trim());
        edit.putString("passWord", activity.etPassword.getText().toString().trim());
        edit.apply();
        // Stores the current time in epoch milliseconds as a string, e.g. 1500 ms after the epoch
        // gives "1500".
        ConfigUtils.putValue(activity.activityContext, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP, "" + (new Date())
                .getTime());
        StartupIdHelper.initStartupUniqueId(activity.activityContext);
        Intent intent = new Intent(activity.activityContext, MainActivity.class);
        activity.startActivity(intent);
    }
}
