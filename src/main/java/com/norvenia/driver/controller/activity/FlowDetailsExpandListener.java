/*
 * On click, asks the flow-details activity to show its title popup, passing true then false.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class FlowDetailsExpandListener implements View.OnClickListener {

    final OrderFlowDetailsActivity activity;

    FlowDetailsExpandListener(OrderFlowDetailsActivity orderInfoActivity) {
        activity = orderInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showTitlePopup(true, false);
    }
}
