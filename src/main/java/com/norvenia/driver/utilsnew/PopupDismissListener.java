/*
 * Click listener that closes the PopupWindow it was built with, whatever view was clicked. It
 * calls dismiss without first checking whether the popup is showing.
 */
package com.norvenia.driver.utilsnew;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the popup that DeviceUtils.showPopupWindow opened.
 */
class PopupDismissListener implements View.OnClickListener {
    final PopupWindow popupWindow;

    PopupDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
