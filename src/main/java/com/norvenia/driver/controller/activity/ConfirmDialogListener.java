/*
 * Handles the confirm button of an order dialog by asking OrderDealInfoItemActivity to grab the
 * order given at construction, then closing the dialog.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.view.View;

import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;

class ConfirmDialogListener implements View.OnClickListener {
    final OrderDealInfoItemActivity activity;
    final CountdownOrderInfo info;
    final AlertDialog dialog;

    ConfirmDialogListener(OrderDealInfoItemActivity activity, CountdownOrderInfo orderInfo, AlertDialog dialog) {
        this.activity = activity;
        info = orderInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The grab request is made before dismiss, so the dialog stays open until that call
        // returns.
        activity.grabOrder(info);
        dialog.dismiss();
    }
}
