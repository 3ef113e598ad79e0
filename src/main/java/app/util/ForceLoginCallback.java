/*
 * Completes a forced logout once the server accepts the logout request. It clears the local group
 * config, removes the push alias and tags, then opens the login screen unless it is already on
 * top. If the logout request fails, it only shows a toast, and local state and push registration
 * are left in place.
 */
package app.util;

import android.content.Intent;
import android.os.Bundle;

import app.config.ConfigUtils;
import app.net.request.ResultCallback;
import app.push.PushManager;
import app.push.ToastUtils;

import com.norvenia.driver.activity.Login2Activity;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class ForceLoginCallback implements ResultCallback<JsonResultDataBaseBean<Object>> {
    final LoginRedirector loginRedirector;

    ForceLoginCallback(LoginRedirector loginRedirector) {
        this.loginRedirector = loginRedirector;
    }

    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<Object> result) {
        ConfigUtils.clearGroupConfig(loginRedirector.context);
        PushManager.deleteAlias(loginRedirector.context);
        PushManager.clearTags(loginRedirector.context);
        // Skipping the launch when the login screen is already on top avoids stacking a second
        // copy.
        if (!ActivityChecker.isActivityOnTop(loginRedirector.context, Login2Activity.class.getName())) {
            Intent mIntent = new Intent(loginRedirector.context, Login2Activity.class);
            // NEW_TASK allows starting from a context that may not be an Activity. CLEAR_TOP with
            // SINGLE_TOP reuses an existing login instance and removes the screens above it.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            loginRedirector.context.startActivity(mIntent);
        }
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String errorDetail, Exception exception) {
        ToastUtils.showToast("\u9000\u51fa\u5931\u8d25", loginRedirector.context);
    }

}
