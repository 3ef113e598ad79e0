/*
 * Waits for the map-loaded callback and then has the order activity add its route markers.
 */
package com.norvenia.driver.controller.activity;

import com.amap.api.maps.AMap;

class OrderDealMapLoadedListener implements AMap.OnMapLoadedListener {

    final OrderDealInfoItemActivity activity;

    OrderDealMapLoadedListener(OrderDealInfoItemActivity orderInfoActivity) {
        activity = orderInfoActivity;
    }

    @Override
    public void onMapLoaded() {
        activity.addRouteMarkers();
    }
}
