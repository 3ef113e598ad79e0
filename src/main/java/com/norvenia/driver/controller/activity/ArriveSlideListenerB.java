/*
 * Same decision as ArriveSlideListenerA, but gated on order flag 4800. After a location update
 * request, a stored position within 3000 metres of the next undelivered point advances the order
 * flow directly. A missing position, a greater distance, or an arrive count that has used up the
 * deliver list shows the confirm dialog. Any other flag only shows the refresh-list toast, and the
 * same analytics event is sent on every path.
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

class ArriveSlideListenerB implements SlideBar.OnSlideListener {

    final OrderFlowDetailsActivity activity;

    ArriveSlideListenerB(OrderFlowDetailsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSlideComplete() {

        AMAPLocationService.requestLocationUpdate(activity.context);
        // The arrive count doubles as the index into the deliver list; when it equals or exceeds
        // the list size there is no next point, and only the flag check remains.
        if (activity.orderInfo.getDeliver().size() > activity.orderFlowManager.getOrderInfo().getArriveCount()) {
            LocationInfo lastLocation = ConfigUtils.getLastLocation(activity.context);
            LatLng nowlatlng = lastLocation == null ? null : lastLocation.getLatLng();
            // The delivery point's coordinate strings are parsed with Double.parseDouble, so they
            // must be numeric, and are passed through CoordinateUtils.toLatLng before comparison.
            LatLng deliverlatlng = CoordinateUtils.toLatLng(activity.context, Double.parseDouble(activity.orderInfo.getDeliver().get(activity.orderFlowManager.getOrderInfo().getArriveCount()).getDeliverAddressLat()), Double.parseDouble(activity.orderInfo.getDeliver().get(activity.orderFlowManager.getOrderInfo().getArriveCount()).getDeliverAddressLng()));
            // Distance is in metres; e.g. 800 m goes to proceedOrderFlow, 4000 m or a null last
            // location goes to showConfirmDialog, both only with flag 4800.
            if (nowlatlng == null || AMapUtils.calculateLineDistance(deliverlatlng, new LatLng(nowlatlng.latitude, nowlatlng.longitude)) > 3000) {
                if (activity.orderFlowManager.getOrderInfo().getOrderFlag() == 4800) {
                    activity.showConfirmDialog();
                } else {
                    ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
                }
            } else {
                if (activity.orderFlowManager.getOrderInfo().getOrderFlag() == 4800) {
                    activity.proceedOrderFlow();
                } else {
                    ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
                }
            }
        } else {
            if (activity.orderFlowManager.getOrderInfo().getOrderFlag() == 4800) {
                activity.showConfirmDialog();
            } else {
                ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
            }
        }
        MobclickAgent.onEvent(activity.context, "pageCurrList_btn_to");
    }
}
