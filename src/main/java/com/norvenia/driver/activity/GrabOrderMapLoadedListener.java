/*
 * When the AMap map on GrabOrderDetailsActivity finishes loading, the activity draws its markers
 * and then starts its route search.
 */
package com.norvenia.driver.activity;

import com.amap.api.maps.AMap;

class GrabOrderMapLoadedListener implements AMap.OnMapLoadedListener {

    final GrabOrderDetailsActivity activity;

    GrabOrderMapLoadedListener(GrabOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.addMarkers();
        activity.searchRoute();
    }
}
