/*
 * Runnable that, when run, shows the given popup centred over the fragment's rootview with zero
 * offset; the window must not be null.
 */
package com.norvenia.driver.controller.fragment;

import android.view.Gravity;
import android.widget.PopupWindow;

class ShowPopupRunnable implements Runnable {
    final AccredBankFragment fragment;
    final PopupWindow window;

    ShowPopupRunnable(AccredBankFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void run() {
        window.showAtLocation(fragment.rootview, Gravity.CENTER, 0, 0);
    }
}
