package com.norvenia.driver.controller.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.norvenia.driver.utilsnew.DeviceUtils;

class PopupActionClickListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;

    PopupActionClickListener(OrderFlowDetailsActivity orderFlowDetailsActivity) {
        this.activity = orderFlowDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DeviceUtils.callCustomerService(this.activity.context);
        // The title popup is closed only when it exists and is showing.
        PopupWindow popupWindow = this.activity.titlePopup;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.activity.titlePopup.dismiss();
        }
    }
}
