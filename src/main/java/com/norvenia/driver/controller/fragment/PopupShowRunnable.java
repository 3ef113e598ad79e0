/*
 * Shows a popup centred in the anchor view's window with no offset when run. showAtLocation needs
 * the anchor's window, so the anchor must be attached by the time this runs.
 */
package com.norvenia.driver.controller.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 显示弹出窗口的Runnable
 */
class PopupShowRunnable implements Runnable {
    final PopupWindow popup;
    final AccredBankFragment bankFragment;
    final View anchorView;

    PopupShowRunnable(AccredBankFragment fragment, PopupWindow popupWindow, View view) {
        bankFragment = fragment;
        popup = popupWindow;
        anchorView = view;
    }

    @Override
    public void run() {
        popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }
}
