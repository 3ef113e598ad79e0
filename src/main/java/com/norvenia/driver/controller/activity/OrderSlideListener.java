/*
 * Handles the finish slide on the order details screen. It first stores the wait time; receipt
 * type 1 then opens the electronic receipt screen. Any other type requests a location update and,
 * when no pay info is cached, flags the order to show the pay dialog on service finish, otherwise
 * creates the order listener. Location is uploaded only at order flag 4600.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;

import com.norvenia.driver.activity.ElectronicReceiptActivity;
import com.norvenia.driver.service.AMAPLocationService;
import com.bravonix.driver.slidebar.SlideBar;

import app.push.ToastUtils;

class OrderSlideListener implements SlideBar.OnSlideFinishListener{
    final OrderFlowDetailsActivity activity;
    final long startTime;

    OrderSlideListener(OrderFlowDetailsActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
    
    @Override
    public void onSlideFinish() {
        if(startTime!=-1){
            // The countdown's current time divided by 1000, minus startTime; for example 125000
            // with startTime 20 gives 105, and a startTime of -1 skips this.
            activity.orderInfo.setWaitTime(activity.cvCountdownViewTest.getNowTime()/1000-startTime);
        }
        if (activity.orderInfo.getReceiptType() != 1) {
            //非电子回单 直接完成订单
            //--- 手动上传位置信息
            AMAPLocationService.requestLocationUpdate(activity.context);
            
            if (activity.orderFlowManager.getOrderInfo().getTemp_payInfo() == null) {
                activity.orderFlowManager.getOrderInfo().setTemp_showPayAlertDialog(true);
                activity.orderFlowManager.getOrderInfo().setTemp_serviceFinish(true);
            } else {
                activity.createOrderListener();
            }
            
            if (activity.orderFlowManager.getOrderInfo().getOrderFlag() == 4600) {
                activity.uploadLocationManually();
            } else {
                ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
            }
        } else {
            Intent intent = new Intent(activity.context, ElectronicReceiptActivity.class);
            intent.putExtra("orderId", activity.orderInfo.getOrderId());
            activity.context.startActivity(intent);
        }
    }
}
