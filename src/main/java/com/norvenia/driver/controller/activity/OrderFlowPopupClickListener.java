/*
 * Dismisses the given popup window on any click, but only when the window is non-null and
 * currently showing. Otherwise the click does nothing.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;
import android.widget.PopupWindow;

class OrderFlowPopupClickListener implements View.OnClickListener {

    final OrderFlowDetailsActivity activity;
    final PopupWindow popupWindow;

    OrderFlowPopupClickListener(OrderFlowDetailsActivity detailsActivity,PopupWindow window){
        activity=detailsActivity;
        popupWindow=window;
    }
    @Override
    public void onClick(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
