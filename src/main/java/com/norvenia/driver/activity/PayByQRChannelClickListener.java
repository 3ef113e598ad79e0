/*
 * Selects the first payment channel on click: its layout gets the selected background, the other
 * gets the unselected one, and a new QR code is requested.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.R;

class PayByQRChannelClickListener implements View.OnClickListener {
    final PayByQRActivity activity;

    PayByQRChannelClickListener(PayByQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weichatPayLinearLayout.setBackgroundResource(R.drawable.bg_button_box_selected);
        activity.alipayLinearLayout.setBackgroundResource(R.drawable.bg_button_box_unselected);
        // Must come before requestQrCode, which reads payType to build its request.
        activity.payType = 11;
        activity.requestQrCode();
    }
}
