/*
 * Orders POI search results by ascending distance by subtracting the distances, e.g. 120 against
 * 300 gives -180, so the 120 item comes first.
 */
package com.norvenia.driver.activity;

import com.amap.api.services.core.PoiItem;

import java.util.Comparator;

//搜索结果地址距离比较器
class PoiDistanceComparator implements Comparator<PoiItem> {

    final ResidentAddressGeocodeListener activity;

    PoiDistanceComparator(ResidentAddressGeocodeListener act){
        this.activity=act;
    }

    @Override
    public int compare(PoiItem left, PoiItem right) {
        return left.getDistance() - right.getDistance();
    }
}
