/*
 * Opens the electronic receipt screen for the current order by its order ID, first storing the
 * wait time as the countdown's current time divided by 1000 minus startTime, unless startTime is
 * -1.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.ElectronicReceiptActivity;

//电子回单
class ReceiptClickListener implements View.OnClickListener{
    final OrderFlowDetailsActivity activity;
    final long startTime;

    ReceiptClickListener(OrderFlowDetailsActivity activity, long startTime) {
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
