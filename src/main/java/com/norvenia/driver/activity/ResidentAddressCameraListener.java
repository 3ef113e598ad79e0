/*
 * Map camera listener for ResidentAddressActivity. Movement in progress is ignored; once the
 * camera stops, its centre is reverse geocoded.
 */
package com.norvenia.driver.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * When the map stops moving, lists the addresses around its centre.
 */
class ResidentAddressCameraListener implements AMap.OnCameraChangeListener {

    final ResidentAddressActivity activity;

    ResidentAddressCameraListener(ResidentAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignoring intermediate positions gives one lookup per finished move, not one per change.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        activity.reverseGeocode(position.target);
    }
}
