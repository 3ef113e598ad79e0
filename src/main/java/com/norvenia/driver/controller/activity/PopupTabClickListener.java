package com.norvenia.driver.controller.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupTabClickListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;

    PopupTabClickListener(OrderFlowDetailsActivity orderFlowDetailsActivity) {
        this.activity = orderFlowDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Acts only while the title popup is showing. It closes the popup and then fires the right
        // tab item's click.
        PopupWindow popupWindow = this.activity.titlePopup;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.activity.titlePopup.dismiss();
            this.activity.orderFlowRighttabItem.callOnClick();
        }
    }
}
