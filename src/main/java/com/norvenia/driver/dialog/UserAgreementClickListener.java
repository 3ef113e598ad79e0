/*
 * On click, passes the privacy dialog's context, a fixed address, its own fixed label and the same
 * trailing arguments as the privacy policy listener to WebViewActivity.a.
 */
package com.norvenia.driver.dialog;

import android.view.View;

import com.norvenia.driver.controller.activity.WebViewActivity;

class UserAgreementClickListener implements View.OnClickListener {
    final PrivacyAgreementDialogFragment dialog;

    UserAgreementClickListener(PrivacyAgreementDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.a(dialog.getContext(),
                "http://wap.example/Driver/user_protocol", "用户协议", false, true, null);
    }
}
