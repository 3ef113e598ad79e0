/*
 * Reacts to server error codes for a context. Code 300 triggers a logout request, whose callback
 * finishes the sign-out, and shows a timeout toast.
 */
package app.util;

import android.content.Context;

import app.driver.request.DriverRequester;
import app.push.ToastUtils;

import com.norvenia.driver.R;

/**
 * Handles redirection to login screen on authentication errors.
 */
public class LoginRedirector {
    Context context;

    public LoginRedirector(Context context) {
        this.context = context;
    }

    public void handleErrorCode(int code, String message) {
        // With no context there is nothing to call or show, so the method returns.
        if (context == null)
            return;
        // Any other code is ignored.
        if (code == 300) {
            try {
                DriverRequester.getInstance(context).logout(new ForceLoginCallback(this));
                ToastUtils.showToast(context.getString(R.string.wait_order_login_timeout), context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
