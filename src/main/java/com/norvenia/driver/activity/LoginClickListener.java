/*
 * Starts the login from Login2Activity's login button. Each click first asks for a location
 * update, then checks the username with Validator and the password for emptiness, and shows a
 * toast for the first check that fails. Only when both pass does it build a version URL from the
 * username and run an upgrade RequestChain. LoginRequestCallback then calls the activity's login()
 * when there is no update or when the check errors, so login always goes through the upgrade check
 * first.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.R;
import com.norvenia.driver.service.AMAPLocationService;
import app.push.ToastUtils;
import app.util.UpdateConfig;
import app.util.Validator;

class LoginClickListener implements android.view.View.OnClickListener {
    final Login2Activity activity;

    LoginClickListener(Login2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs on every click, before validation, so a location update is requested even when the
        // form is rejected.
        AMAPLocationService.requestLocationUpdate(activity.activityContext);
        //开启定位服务
        if (!Validator.isValid(activity.etUsername.getText().toString())) {
            ToastUtils.showToast(Validator.AppContextProvider.getValidationMessage(), activity.activityContext);
        } else if (TextUtils.isEmpty(activity.etPassword.getText().toString())) {
            ToastUtils.showToastResourceMessage(activity.activityContext, R.string.login_pwd_hint);
        } else {
            //升级
            String versionCode = UpdateConfig.buildVersionUrl(activity.activityContext, activity.etUsername.getText().toString());
            // The callback and the dialog creator both receive this listener so that they can
            // reach the activity; execute gets the activity as its host.
            upgrade.lib.core.RequestChain
                    .create()
                    .url(versionCode)
                    .callback(new LoginRequestCallback(this))
                    .dialog(new com.norvenia.driver.activity.UpdateDialogCreator(this))
                    .execute(activity);
        }
    }
}
