/*
 * Click handler that calls queryPayStatus on its PayByQRActivity each time the view is clicked.
 */
package com.norvenia.driver.activity;

import android.view.View;

class PayByQRConfirmListener
implements View.OnClickListener {
    final PayByQRActivity activity;

    PayByQRConfirmListener(PayByQRActivity payByQRActivity) {
        this.activity = payByQRActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.queryPayStatus();
    }
}
