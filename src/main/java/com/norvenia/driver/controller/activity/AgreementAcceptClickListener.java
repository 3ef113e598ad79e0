/*
 * Forwards a click on the accept button to the agreement page's acceptAgreement, which holds the
 * actual handling.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

/**
 * "Accept" under the service agreement page.
 */
class AgreementAcceptClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    AgreementAcceptClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.acceptAgreement();
    }
}
