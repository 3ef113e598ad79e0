package com.norvenia.driver.activity;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.norvenia.driver.bean.LocationInfo;

import app.config.ConfigUtils;
import app.push.ToastUtils;
import io.reactivex.functions.Consumer;

/**
 * Each second of the 10 s locating countdown: at the first known location the map centres on it
 * (which lists the addresses around it); after the last tick without one, locating gives up.
 */
class ResidentAddressLocationSubscriber implements Consumer<Long> {

    final ResidentAddressActivity activity;

    ResidentAddressLocationSubscriber(ResidentAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long tick) {
        LocationInfo location = ConfigUtils.getLastLocation(activity.context);
        if (location != null) {
            activity.locatingDialog.dismiss();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            activity.aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18.0f, 0.0f, 0.0f)));
            activity.disposable.dispose();
        } else if (tick >= 9L) {
            activity.locatingDialog.dismiss();
            ToastUtils.showToastMessage(activity.context, "定位失败，请手动选择地址");
        }
    }
}
