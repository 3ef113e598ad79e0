/*
 * Dialog button handler for the order flow screen: it advances the order flow and then resets the
 * left slide bar on OrderFlowDetailsActivity.
 */
package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

class OrderFlowCloseClickListener implements DialogInterface.OnClickListener {

    final OrderFlowDetailsActivity activity;

    OrderFlowCloseClickListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flow proceeds first, and the slide bar is reset afterwards.
        activity.proceedOrderFlow();
        activity.orderFlowLefttabItemSlideBar.reset();
    }
}
