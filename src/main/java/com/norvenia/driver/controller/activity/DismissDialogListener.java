/*
 * Click handler for a dialog button that only closes the AlertDialog it was given and leaves the
 * order as it is.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final OrderDealInfoItemActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(OrderDealInfoItemActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
