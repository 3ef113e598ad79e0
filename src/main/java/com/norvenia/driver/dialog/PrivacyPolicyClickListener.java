/*
 * On click, passes the privacy dialog's context, a fixed address, a fixed label and three more
 * fixed arguments to WebViewActivity.a; the dialog is left open.
 */
package com.norvenia.driver.dialog;

import android.view.View;

import com.norvenia.driver.controller.activity.WebViewActivity;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final PrivacyAgreementDialogFragment dialog;

    PrivacyPolicyClickListener(PrivacyAgreementDialogFragment dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.a(dialog.getContext(),
                "http://h5.example/build/h5/useragreement.html", "个人信息保护及隐私政策", false, true, null);
    }
}
