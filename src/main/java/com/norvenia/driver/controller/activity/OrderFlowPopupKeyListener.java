/*
 * Lets the back key close the given popup. When back arrives while the popup is showing, the popup
 * is dismissed and true consumes the event. Other keys, or back with the popup null or hidden,
 * return false so normal handling continues.
 */
package com.norvenia.driver.controller.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class OrderFlowPopupKeyListener implements View.OnKeyListener
{
    final OrderFlowDetailsActivity activity;
    final PopupWindow popupWindow;

    OrderFlowPopupKeyListener(OrderFlowDetailsActivity detailsActivity,PopupWindow window){
        this.activity=detailsActivity;
        this.popupWindow=window;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both the down and the up event of back arrive here. The first one dismisses the popup,
        // and the later one finds it hidden and passes through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
        }
        return false;
    }
}
