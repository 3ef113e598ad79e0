/*
 * Starts a receive-again step: stores the wait time, requests a location update, logs analytics,
 * sets the leave-receipt-again flag, and wires the prompt buttons before showing the prompt.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.service.AMAPLocationService;

//点击再次收车
class ReceiptAgainClickListener implements View.OnClickListener{
    final OrderFlowDetailsActivity activity;
    final long startTime;

    ReceiptAgainClickListener(OrderFlowDetailsActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
    
    @Override
    public void onClick(View v) {
        if(startTime!=-1){
            activity.orderInfo.setWaitTime(activity.cvCountdownViewTest.getNowTime()/1000-startTime);
        }
        //--- 手动上传位置信息
        AMAPLocationService.requestLocationUpdate(activity.context);
        
        com.umeng.analytics.MobclickAgent.onEvent(activity.context, "pageCurrList_btn_again");
        
        // Set before the prompt appears, together with its buttons; cancel resets the flag through
        // ReceiptAgainCancelListener, while the positive button uses the activity's default
        // listener.
        activity.orderFlowManager.getOrderInfo().setTemp_leaveReceiptAgain(true);
        activity.positiveListener = activity.defaultListener;
        activity.negativeListener = new ReceiptAgainCancelListener(this);
        
        activity.showPromptAndUploadLocation();
    }
}
