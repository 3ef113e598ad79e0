package com.norvenia.driver.controller.activity;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.norvenia.driver.service.AMAPLocationService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.bravonix.driver.slidebar.SlideBar;
import app.config.ConfigUtils;
import app.push.ToastUtils;
import app.stats.tracking.PageTracker;

class ArriveSlideListenerB implements SlideBar.OnSlideListener {

    final OrderFlowDetailsActivity activity;

    ArriveSlideListenerB(OrderFlowDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSlideComplete() {

        AMAPLocationService.stop(activity.context22);
        if (activity.orderInfo.getDeliver().size() > activity.orderFlowManager.getCurrentOrder().getArriveCount()) {
            LatLng nowlatlng = ConfigUtils.getLocation(activity.context22).getLatLng();
            LatLng deliverlatlng = CoordinateUtils.toLatLng(activity.context22, Double.parseDouble(activity.orderInfo.getDeliver().get(activity.orderFlowManager.getCurrentOrder().getArriveCount()).getDeliverAddressLat()), Double.parseDouble(activity.orderInfo.getDeliver().get(activity.orderFlowManager.getCurrentOrder().getArriveCount()).getDeliverAddressLng()));
            if (AMapUtils.calculateLineDistance(deliverlatlng, new LatLng(nowlatlng.latitude, nowlatlng.longitude)) > 3000) {
                if (activity.orderFlowManager.getCurrentOrder().getOrderFlag() == 4150) {
                    activity.showConfirmDialog();
                } else {
                    ToastUtils.showToastMessage(activity.context22, "请到当前订单页刷新列表");
                }
            } else {
                if (activity.orderFlowManager.getCurrentOrder().getOrderFlag() == 4150) {
                    activity.proceedOrderFlow();
                } else {
                    ToastUtils.showToastMessage(activity.context22, "请到当前订单页刷新列表");
                }
            }
        } else {
            if (activity.orderFlowManager.getCurrentOrder().getOrderFlag() == 4150) {
                activity.showConfirmDialog();
            } else {
                ToastUtils.showToastMessage(activity.context22, "请到当前订单页刷新列表");
            }
        }
        PageTracker.onEvent(activity.context22, "pageCurrList_btn_to");
    }
}
