/*
 * Watches layout passes to detect the soft keyboard, swaps between two bottom bars, and scrolls to
 * the end when the keyboard appears.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    int lastHeight;
    final DriverGetMoney5000 money;

    KeyboardLayoutListener(DriverGetMoney5000 driverGetMoney5000) {
        this.money = driverGetMoney5000;
    }

    @Override
    public void onGlobalLayout() {
        View rootView = this.money.rootView.getRootView();
        if (rootView != null) {
            // This is the difference between the window root and the content root; for example,
            // 1920 - 1100 = 820 counts as the keyboard being shown.
            int height = rootView.getHeight() - this.money.rootView.getHeight();
            // Acting only on a change keeps repeated layout passes from resetting visibility and
            // scroll each time; lastHeight starts at 0.
            if (height != this.lastHeight) {
                // A height difference above 200 is taken as the soft keyboard being shown
                if (height > 200) {
                    this.money.cltButtomBar1.setVisibility(8);
                    this.money.cltButtomBar2.setVisibility(0);
                    // 130 is View.FOCUS_DOWN, which scrolls to the bottom.
                    this.money.scrollview.fullScroll(130);
                } else {
                    this.money.cltButtomBar1.setVisibility(0);
                    this.money.cltButtomBar2.setVisibility(8);
                }
                this.lastHeight = height;
            }
        }
    }
}
