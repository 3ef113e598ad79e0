/*
 * On a completed slide, compares the driver's last saved location with the order's pickup point
 * and chooses an action from that distance and the order flag. With flag 3300, a distance over
 * 3000 shows the prompt and uploads the location, and anything nearer uploads it manually. Any
 * other flag only shows the refresh toast.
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

class PickupDistanceSlideListener implements SlideBar.OnSlideListener {
  final OrderFlowDetailsActivity activity;

  PickupDistanceSlideListener(OrderFlowDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSlide() {

    AMAPLocationService.requestLocationUpdate(activity.context);
    LocationInfo lastLocation = ConfigUtils.getLastLocation(activity.context);
    // With no saved location the distance becomes Double.MAX_VALUE, which falls in the far branch.
    LatLng wayPoint = lastLocation == null ? null : lastLocation.getLatLng();
    // Pickup coordinates are parsed from strings, so a null or non-numeric value throws here.
    LatLng startPoint = CoordinateUtils
        .convertToLatLng(activity.context,
            Double.parseDouble(activity.orderInfo.getPickupAddressLat()),
            Double.parseDouble(activity.orderInfo.getPickupAddressLng()));
    double distance = wayPoint == null ? Double.MAX_VALUE : AMapUtils.calculateLineDistance(startPoint,
        new LatLng(wayPoint.latitude, wayPoint.longitude));

    if(distance > 3000){
      if(activity.orderFlowManager.getOrderInfo().getOrderFlag() == 3300){
        activity.showPromptAndUploadLocation();
      }else {
        ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
      }
    }else {
      if(activity.orderFlowManager.getOrderInfo().getOrderFlag() == 3300){
        activity.uploadLocationManually();
      }else {
        ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
      }
    }
  }

}
