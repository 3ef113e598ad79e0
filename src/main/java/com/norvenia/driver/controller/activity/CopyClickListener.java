/*
 * Click handler that passes its NotGetMoneyActivity's context to DeviceUtils.callCustomerService
 * and does nothing else, so the page stays open.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.utilsnew.DeviceUtils;

class CopyClickListener implements View.OnClickListener {
    final NotGetMoneyActivity activity;

    CopyClickListener(NotGetMoneyActivity notGetMoneyActivity) {
        this.activity = notGetMoneyActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DeviceUtils.callCustomerService(this.activity.context);
    }
}
