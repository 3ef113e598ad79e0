/*
 * On click, shows the flow-details title popup. The first flag is true only when the order's flag
 * is below 4150, and the second flag is always true.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class FlowDetailsToggleListener implements View.OnClickListener {

    final OrderFlowDetailsActivity activity;

    FlowDetailsToggleListener(OrderFlowDetailsActivity orderInfoActivity) {
        activity = orderInfoActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.orderInfo.getFlag() < 4150) {
            activity.showTitlePopup(true, true);
        } else {
            activity.showTitlePopup(false, true);
        }
    }
}
