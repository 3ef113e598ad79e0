/*
 * Once the map has finished loading, adds the order's markers and then starts planning the driving
 * route on the details activity.
 */
package com.norvenia.driver.activity;

import com.amap.api.maps.AMap;

class BadOrderMapLoadedListener implements AMap.OnMapLoadedListener {

    final BadOrderGrab2DetailsActivity activity;

    BadOrderMapLoadedListener(BadOrderGrab2DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.addMapMarkers();
        activity.planDriveRoute();
    }
}
