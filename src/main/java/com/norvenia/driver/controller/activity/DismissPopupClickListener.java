/*
 * Click handler that closes the popup window it was built with; the null and isShowing checks make
 * a click on a missing or already closed popup do nothing.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;
    final PopupWindow window;

    DismissPopupClickListener(OrderFlowDetailsActivity orderFlowDetailsActivity, PopupWindow popupWindow) {
        this.activity = orderFlowDetailsActivity;
        this.window = popupWindow;
    }

    @Override
    public void onClick(View view) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
