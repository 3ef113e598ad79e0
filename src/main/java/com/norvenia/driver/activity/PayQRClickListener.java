/*
 * Forwards a click to the QR payment activity, which refreshes its QR code.
 */
package com.norvenia.driver.activity;

import android.view.View;

class PayQRClickListener implements View.OnClickListener {
    final PayByQR2Activity activity;

    PayQRClickListener(PayByQR2Activity app) {
        activity = app;
    }

    @Override
    public void onClick(View v) {
        activity.showQrCodeRefreshing();
    }
}
