/*
 * Handles a click by calling the activity's showPromptAndUploadLocation; its behaviour is
 * identical to OrderFlowRefreshClickListener.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class OrderFlowReloadClickListener implements View.OnClickListener {
    /**
     * {@link OrderFlowDetailsActivity}
     */
    final OrderFlowDetailsActivity activity;

    OrderFlowReloadClickListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPromptAndUploadLocation();
    }
}
