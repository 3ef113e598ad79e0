/*
 * Click handler that asks the PayByQRActivity it holds to query the payment status each time its
 * view is tapped.
 */
package com.norvenia.driver.activity;

import android.view.View;

class PayByQRClickListener implements android.view.View.OnClickListener {
    final PayByQRActivity activity;

    PayByQRClickListener(PayByQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.queryPayStatus();
    }
}
