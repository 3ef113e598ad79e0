package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

/**
 * Restores the default confirm-dialog buttons of OrderFlowDetailsActivity once the dialog closed.
 */
class ConfirmDialogDismissListener implements DialogInterface.OnDismissListener {
    final OrderFlowDetailsActivity activity;

    ConfirmDialogDismissListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.resetDialogListeners();
    }
}
