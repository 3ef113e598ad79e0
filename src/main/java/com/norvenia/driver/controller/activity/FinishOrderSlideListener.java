/*
 * Handles the slide that finishes an order. It stores the waiting time when a start time was given
 * and requests a location update. It logs an analytics event and advances the order flow only when
 * the flag is 4600, otherwise asking the driver to refresh the list.
 */
package com.norvenia.driver.controller.activity;

import app.push.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.norvenia.driver.service.AMAPLocationService;
import com.bravonix.driver.slidebar.SlideBar;

class FinishOrderSlideListener implements SlideBar.OnSlideListener {
    final OrderFlowDetailsActivity activity;
    final long startTime;

    FinishOrderSlideListener(OrderFlowDetailsActivity activity, long startTime) {

        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onSlideComplete() {

        // -1 means no start time; otherwise, e.g., getNowTime() 125000 with startTime 20 gives 125
        // - 20 = 105.
        if (startTime != -1) {
            activity.orderInfo.setWaitTime((activity.cvCountdownViewTest.getNowTime() / 1000L) - startTime);
        }
        AMAPLocationService.requestLocationUpdate(activity.context);
        // Multi-destination orders get temp_passOverToState 4600 before the flag check, whether or
        // not the flow then proceeds.
        if (activity.orderFlowManager.getOrderInfo().isMultipleDestination()) {
            activity.orderFlowManager.getOrderInfo().setTemp_passOverToState(4600);
        }
        MobclickAgent.onEvent(activity.context, "pageCurrList_btn_finish");
        if (activity.orderFlowManager.getOrderInfo().getOrderFlag() == 4600) {
            activity.proceedOrderFlow();
        } else {
            ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
        }
    }
}
