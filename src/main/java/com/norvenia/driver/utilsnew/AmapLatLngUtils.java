/*
 * Copies a search LatLonPoint's latitude and longitude into a map LatLng unchanged; a null point
 * throws.
 */
package com.norvenia.driver.utilsnew;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德搜索坐标与地图坐标的互转（同一坐标系）
 */
public class AmapLatLngUtils {

    private AmapLatLngUtils() {
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
