/*
 * Forwards each tap on the appeal's submit button to OrderCancellationAppealActivity.submitAppeal,
 * with no checks of its own.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Submit button of the cancellation appeal screen.
 */
class OrderCancellationAppealSubmitClickListener implements View.OnClickListener {

    final OrderCancellationAppealActivity activity;

    OrderCancellationAppealSubmitClickListener(OrderCancellationAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitAppeal();
    }
}
