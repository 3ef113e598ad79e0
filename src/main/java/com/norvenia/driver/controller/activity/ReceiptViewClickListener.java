/*
 * Shows the receipt by starting ElectronicReceiptActivity with the order ID, after storing the
 * wait time (the countdown's current time divided by 1000, minus startTime) unless startTime is
 * -1.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.ElectronicReceiptActivity;

//查看回单
class ReceiptViewClickListener implements View.OnClickListener{
    final OrderFlowDetailsActivity activity;
    final long startTime;

    ReceiptViewClickListener(OrderFlowDetailsActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
    
    @Override
    public void onClick(View v) {
        if(startTime!=-1){
            activity.orderInfo.setWaitTime(activity.cvCountdownViewTest.getNowTime()/1000-startTime);
        }
        Intent intent = new Intent(activity.context,ElectronicReceiptActivity.class);
        intent.putExtra("orderId",activity.orderInfo.getOrderId());
        activity.context.startActivity(intent);
    }
}
