/*
 * Click handler for the QR payment screen that moves the selected background from the WeChat box
 * to the Alipay box, sets payType to 5 and requests a new QR code.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.R;

class AlipaySelectListener
implements View.OnClickListener {
    final PayByQRActivity activity;

    AlipaySelectListener(PayByQRActivity payByQRActivity) {
        this.activity = payByQRActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.weichatPayLinearLayout.setBackgroundResource(R.drawable.bg_button_box_unselected);
        this.activity.alipayLinearLayout.setBackgroundResource(R.drawable.bg_button_box_selected);
        // payType is set before requestQrCode runs.
        this.activity.payType = 5;
        this.activity.requestQrCode();
    }
}
