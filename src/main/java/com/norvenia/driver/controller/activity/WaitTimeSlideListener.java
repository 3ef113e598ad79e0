/*
 * Handles a completed slide on the order flow's left tab. The bar is reset first, so it returns to
 * its start position in both branches. For order type 10 it computes the waiting time, stores it
 * on the order, and uploads the state at once before requesting a location. Any other type opens
 * the cargo photo screen instead.
 */
package com.norvenia.driver.controller.activity;

import com.norvenia.driver.activity.CargoTakingPicturesActivity;
import com.norvenia.driver.bean.ArrivePickUpTime;
import com.norvenia.driver.bean.TimeInfoBean;
import com.norvenia.driver.service.AMAPLocationService;
import com.bravonix.driver.slidebar.SlideBar;

import java.util.ArrayList;

class WaitTimeSlideListener implements SlideBar.OnSlideListener {
    final OrderFlowDetailsActivity activity;

    WaitTimeSlideListener(OrderFlowDetailsActivity orderFlowDetailsActivity) {
        this.activity = orderFlowDetailsActivity;
    }

    @Override
    public void onSlideComplete() {
        this.activity.orderFlowLefttabItemSlideBar.reset();
        if (this.activity.orderInfo.getOrderType() == 10) {
            long nowTime;
            TimeInfoBean time_info = this.activity.orderFlowManager.getOrderInfo().getTime_info();
            // Wait time counts from the first pickup arrival, or from the remembered time if none is known
            if (time_info != null) {
                ArrayList<ArrivePickUpTime> pickupTimes = time_info.getPickupTimes();
                if (pickupTimes == null || pickupTimes.isEmpty()) {
                    // With no pickup times the remembered time is the base; for example, a server
                    // time of 1000 and a remembered time of 400 give 600 seconds.
                    nowTime = this.activity.getServerTimeSeconds() - this.activity.orderFlowManager.getOrderInfo().getRememberTime();
                } else {
                    long arriveTime = pickupTimes.get(0).getArriveTime();
                    // An arrival time of 0 or less is treated as unknown and also falls back to
                    // the remembered time; with an arrival of 700 and a server time of 1000 the
                    // wait is 300.
                    nowTime = arriveTime > 0 ? this.activity.getServerTimeSeconds() - arriveTime : this.activity.getServerTimeSeconds() - this.activity.orderFlowManager.getOrderInfo().getRememberTime();
                }
            } else {
                nowTime = this.activity.getServerTimeSeconds() - this.activity.orderFlowManager.getOrderInfo().getRememberTime();
            }
            this.activity.orderFlowManager.getOrderInfo().setWaitTime(nowTime);
            // The wait time goes to the server with the state upload.
            this.activity.orderFlowManager.uploadStateNow();
            AMAPLocationService.requestLocationUpdate(this.activity.activityContext);
            return;
        }
        CargoTakingPicturesActivity.start(this.activity.activityContext, this.activity.orderInfo);
    }
}
