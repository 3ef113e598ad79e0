/*
 * Any click, whatever view fired it, is forwarded to showWaitTimePayPopup on the activity given at
 * construction.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class FlowBackClickListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;

    FlowBackClickListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showWaitTimePayPopup();
    }
}
