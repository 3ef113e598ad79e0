/*
 * Click handler that closes the given popup only while it is showing; a null or already dismissed
 * window is ignored, so repeated clicks do nothing.
 */
package com.norvenia.driver.controller.fragment;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener implements View.OnClickListener {
    final AccredBankFragment fragment;
    final PopupWindow window;

    DismissPopupClickListener(AccredBankFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
