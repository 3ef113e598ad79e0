/*
 * Handles the receive slide on the order details screen, with the same steps as OrderSlideListener
 * plus a finish analytics event on the direct path. Receipt type 1 opens the electronic receipt
 * screen. Other types request a location update, then either flag the order to show the pay dialog
 * once service finishes, when no pay info is cached, or create the order listener. The wait time
 * is stored first unless startTime is -1.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;

import com.norvenia.driver.activity.ElectronicReceiptActivity;
import com.norvenia.driver.service.AMAPLocationService;
import com.bravonix.driver.slidebar.SlideBar;

import app.push.ToastUtils;

//下滑收车回调
class ReceiptSlideListener implements SlideBar.OnSlideFinishListener{
    final OrderFlowDetailsActivity activity;
    final long startTime;

    ReceiptSlideListener(OrderFlowDetailsActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
    
    @Override
    public void onSlideFinish() {
        if(startTime!=-1){
            activity.orderInfo.setWaitTime(activity.cvCountdownViewTest.getNowTime()/1000-startTime);
        }
        if (activity.orderInfo.getReceiptType() != 1) {
            //非电子回单 直接完成订单
            //--- 手动上传位置信息
            AMAPLocationService.requestLocationUpdate(activity.context);
            com.umeng.analytics.MobclickAgent.onEvent(activity.context, "pageCurrList_btn_finish");
            if (activity.orderFlowManager.getOrderInfo().getTemp_payInfo() == null) {
                activity.orderFlowManager.getOrderInfo().setTemp_showPayAlertDialog(true);
                activity.orderFlowManager.getOrderInfo().setTemp_serviceFinish(true);
            } else {
                activity.createOrderListener();
            }
            
            // Location is uploaded manually only at order flag 4600; any other flag only shows a
            // toast asking to refresh the current order list.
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
