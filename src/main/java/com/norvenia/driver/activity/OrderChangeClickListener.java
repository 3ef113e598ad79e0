/*
 * Forwards each tap on the reassignment submit button to OrderChangeActivity.submitChange, with no
 * checks of its own.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Submit button of the order reassignment screen.
 */
class OrderChangeClickListener implements View.OnClickListener {

    final OrderChangeActivity activity;

    OrderChangeClickListener(OrderChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitChange();
    }
}
