/*
 * Close handler for the daily tips dialog: calls OrderCache.setEnabled(true) and then dismisses,
 * so closing the tips always leaves that flag enabled.
 */
package com.norvenia.driver.dialog;

import android.view.View;

import app.order.OrderCache;

class EveryDayTipsCloseListener implements View.OnClickListener {
    final EveryDayTipsDialogFragment owner;


    EveryDayTipsCloseListener(EveryDayTipsDialogFragment everyDayTipsDialogFragment) {
        this.owner = everyDayTipsDialogFragment;
    }

    @Override
    public void onClick(View view) {
        OrderCache.setEnabled(true);
        owner.dismiss();

    }
}
