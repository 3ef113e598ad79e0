/*
 * Closes a showing popup on the back key and consumes the event. Any other key, or back with no
 * popup showing, returns false so normal handling continues.
 */
package com.norvenia.driver.controller.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupBackKeyListener implements View.OnKeyListener {
    final PopupWindow popup;
    final AccredBankFragment fragment;

    PopupBackKeyListener(AccredBankFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        popup = popupWindow;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // The key action isn't checked, so both the down and the up back events reach this test.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
                return true;
            }
        }
        return false;
    }
}
