/*
 * Handles the completed slide on OrderFlowDetailsActivity's arrival bar. It requests a location
 * update, then decides whether the order goes straight to its next step or the confirm dialog is
 * shown first. A stored position close to the next delivery point lets the flow proceed at once. A
 * missing position, a distant one, or no remaining delivery point shows the dialog instead. Every
 * branch acts only when the order flag is 4150; otherwise a toast asks the driver to refresh the
 * list on the current-order page, and the analytics event is logged on every path.
 */
package com.norvenia.driver.controller.activity;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.service.AMAPLocationService;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.bravonix.driver.slidebar.SlideBar;
import app.config.ConfigUtils;
import app.push.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class ArriveSlideListenerA implements SlideBar.OnSlideListener {
    final OrderFlowDetailsActivity activity;

    ArriveSlideListenerA(OrderFlowDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSlideComplete() {

        AMAPLocationService.requestLocationUpdate(activity.context);
        // getArriveCount() serves as the index of the next delivery point, so this branch runs
        // only while that index lies inside the deliver list; e.g. 3 points with arriveCount 1
        // reads point 1, while arriveCount 3 falls to the final else.
        if (activity.orderInfo.getDeliver().size() > activity.orderFlowManager.getOrderInfo().getArriveCount()) {
            LocationInfo lastLocation = ConfigUtils.getLastLocation(activity.context);
            LatLng nowlatlng = lastLocation == null ? null : lastLocation.getLatLng();
            // Latitude and longitude are held as strings and must parse as doubles before
            // CoordinateUtils.toLatLng turns them into the point used for the distance check.
            LatLng deliverlatlng = CoordinateUtils.toLatLng(activity.context, Double.parseDouble(activity.orderInfo.getDeliver().get(activity.orderFlowManager.getOrderInfo().getArriveCount()).getDeliverAddressLat()), Double.parseDouble(activity.orderInfo.getDeliver().get(activity.orderFlowManager.getOrderInfo().getArriveCount()).getDeliverAddressLng()));
            // calculateLineDistance returns metres, so a driver 2500 m away takes the proceed
            // branch, while 3200 m, or no stored location at all, leads to the confirm dialog.
            if (nowlatlng == null || AMapUtils.calculateLineDistance(deliverlatlng, new LatLng(nowlatlng.latitude, nowlatlng.longitude)) > 3000) {
                if (activity.orderFlowManager.getOrderInfo().getOrderFlag() == 4150) {
                    activity.showConfirmDialog();
                } else {
                    ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
                }
            } else {
                if (activity.orderFlowManager.getOrderInfo().getOrderFlag() == 4150) {
                    activity.proceedOrderFlow();
                } else {
                    ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
                }
            }
        } else {
            if (activity.orderFlowManager.getOrderInfo().getOrderFlag() == 4150) {
                activity.showConfirmDialog();
            } else {
                ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
            }
        }
        MobclickAgent.onEvent(activity.context, "pageCurrList_btn_to");
    }
}
