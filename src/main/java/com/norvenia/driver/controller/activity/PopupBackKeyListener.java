/*
 * Lets the back key close a popup on the order flow screen. It consumes the key only when the
 * popup exists and is showing; otherwise it returns false so normal back handling goes ahead.
 */
package com.norvenia.driver.controller.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupBackKeyListener implements View.OnKeyListener {
    final OrderFlowDetailsActivity activity;
    final PopupWindow window;

    PopupBackKeyListener(OrderFlowDetailsActivity orderFlowDetailsActivity, PopupWindow popupWindow) {
        this.activity = orderFlowDetailsActivity;
        this.window = popupWindow;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK
        if (i != 4 || this.window == null || !this.window.isShowing()) {
            return false;
        }
        this.window.dismiss();
        return true;
    }
}
