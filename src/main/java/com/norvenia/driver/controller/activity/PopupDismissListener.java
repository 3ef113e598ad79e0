package com.norvenia.driver.controller.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the given popup on click.
 */
class PopupDismissListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;
    final PopupWindow popupWindow;

    PopupDismissListener(OrderFlowDetailsActivity orderFlowDetailsActivity, PopupWindow popupWindow) {
        this.activity = orderFlowDetailsActivity;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        // A null or already hidden popup is left alone, so repeated clicks do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }
}
