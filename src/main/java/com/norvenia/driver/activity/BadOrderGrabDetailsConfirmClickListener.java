/*
 * Ties the remark dialog's confirm button to one order: a click calls grabOrder on the activity,
 * then dismisses the AlertDialog this listener was built with.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.view.View;

import com.norvenia.driver.bean.OrderInfoBean;

/**
 * Confirm button of the remark dialog: sends the grab and closes the dialog.
 */
class BadOrderGrabDetailsConfirmClickListener implements View.OnClickListener {

    final BadOrderGrabDetailsActivity activity;

    final OrderInfoBean order;

    final AlertDialog dialog;

    BadOrderGrabDetailsConfirmClickListener(BadOrderGrabDetailsActivity activity, OrderInfoBean order, AlertDialog dialog) {
        this.activity = activity;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses the order captured when the dialog was built, not whatever order the activity holds
        // at click time.
        activity.grabOrder(order);
        dialog.dismiss();
    }
}
