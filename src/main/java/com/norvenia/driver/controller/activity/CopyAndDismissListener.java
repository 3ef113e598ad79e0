/*
 * Click handler for a popup option that calls customer service through DeviceUtils with the
 * activity's context, then dismisses the PopupWindow passed in at construction.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.norvenia.driver.utilsnew.DeviceUtils;

class CopyAndDismissListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;
    final PopupWindow popupWindow;

    CopyAndDismissListener(OrderFlowDetailsActivity orderFlowDetailsActivity, PopupWindow popupWindow) {
        this.activity = orderFlowDetailsActivity;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DeviceUtils.callCustomerService(this.activity.context);
        // The window is dismissed after the call is started and without checking whether it is
        // still showing.
        this.popupWindow.dismiss();
    }
}
