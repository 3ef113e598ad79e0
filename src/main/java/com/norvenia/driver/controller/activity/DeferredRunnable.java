/*
 * Runnable that hands the activity's uploadFailPopup to PopupWindowUtils.dismissPopup; the field
 * is read when run executes, not when the runnable is built.
 */
package com.norvenia.driver.controller.activity;

import com.norvenia.driver.utilsnew.PopupWindowUtils;

class DeferredRunnable implements Runnable {
    final OrderFlowDetailsActivity activity;

    DeferredRunnable(OrderFlowDetailsActivity orderFlowDetailsActivity) {
        this.activity = orderFlowDetailsActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        PopupWindowUtils.dismissPopup(this.activity.uploadFailPopup);
    }
}
