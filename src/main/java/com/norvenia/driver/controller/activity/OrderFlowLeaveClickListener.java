/*
 * Click handler that records the waiting time, requests a fresh location, flags the order for
 * leaving the receipt point again, and shows the upload prompt once its dialog listeners are set.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.service.AMAPLocationService;

class OrderFlowLeaveClickListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;
    final long startSeconds;

    OrderFlowLeaveClickListener(OrderFlowDetailsActivity orderFlowDetailsActivity, long startSeconds) {
        this.activity = orderFlowDetailsActivity;
        this.startSeconds = startSeconds;
    }

    @Override
    public void onClick(View view) {
        // -1 means no start was recorded. Otherwise, for example, a countdown time of 125000 with
        // startSeconds 20 gives 125 - 20 = 105.
        if (this.startSeconds != -1) {
            this.activity.orderInfo.setWaitTime((this.activity.cvCountdownViewTest.getNowTime() / 1000) - this.startSeconds);
        }
        AMAPLocationService.requestLocationUpdate(this.activity.activityContext);
        this.activity.orderFlowManager.getOrderInfo().setTemp_leaveReceiptAgain(true);
        // Both dialog listeners are assigned before the prompt is shown.
        this.activity.positiveListener = this.activity.defaultListener;
        this.activity.negativeListener = new LeaveReceiptDialogListener(this);
        this.activity.showPromptAndUploadLocation();
    }
}
