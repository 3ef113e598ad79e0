/*
 * Makes the back key close the given popup while it is showing.
 */
package com.norvenia.driver.controller.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupBackKeyListener2 implements View.OnKeyListener {
    /**
     * {@link OrderFlowDetailsActivity}
     */
    final OrderFlowDetailsActivity activity;
    /**
     * popupWindow对象
     */
    final PopupWindow popup;

    PopupBackKeyListener2(OrderFlowDetailsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The event is consumed only when the popup exists and is showing. Otherwise false lets
        // the back key keep its normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && popup != null && popup.isShowing()) {
            popup.dismiss();
            return true;
        }

        return false;
    }
}
