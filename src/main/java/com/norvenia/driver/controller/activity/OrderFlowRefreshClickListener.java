/*
 * Handles a click by calling the activity's showPromptAndUploadLocation, the same call
 * ArriveSlideListener makes for a far-off driver on an order with flag 3000.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class OrderFlowRefreshClickListener implements View.OnClickListener {
    /**
     * {@link OrderFlowDetailsActivity}
     */
    final OrderFlowDetailsActivity activity;

    OrderFlowRefreshClickListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPromptAndUploadLocation();
    }
}
