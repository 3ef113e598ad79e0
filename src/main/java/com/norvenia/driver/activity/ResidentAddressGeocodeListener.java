/*
 * Handles reverse geocoding for the resident address screen. It records the city with its suffix
 * trimmed, sorts the nearby POIs by distance, replaces the activity's address list with entries
 * built from them, refreshes the adapter and resets the list height. Forward geocoding results are
 * ignored.
 */
package com.norvenia.driver.activity;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norvenia.driver.bean.CommonAddressBean;
import com.norvenia.driver.utilsnew.DeviceUtils;

import java.util.Collections;
import java.util.List;

//逆地址编码回调
class ResidentAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    final ResidentAddressActivity activity;

    ResidentAddressGeocodeListener(ResidentAddressActivity act){
        this.activity=act;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errCode) {
        // Only a null result or a null address stops the update; errCode plays no part in the
        // decision.
        if (regeocodeResult == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        if (regeocodeAddress != null) {
            activity.currentCity = DeviceUtils.trimCitySuffix(regeocodeAddress.getCity());
            List<PoiItem> addressList = regeocodeAddress.getPois();
            if (addressList != null && !addressList.isEmpty()) {
                // Sorted in place so the nearest place comes first in the list shown.
                Collections.sort(addressList, new PoiDistanceComparator(this));//按照距离进行排序
            }
            // Cleared before filling so the list holds only this search's places, each stamped
            // with the trimmed city name.
            activity.addressList.clear();
            for (PoiItem poiItem : addressList) {
                poiItem.setCityName(activity.currentCity);
                CommonAddressBean commonAddressBean = new CommonAddressBean(poiItem);
                activity.addressList.add(commonAddressBean);
            }
            // The adapter is told about the new data before the list height is reset.
            activity.addressAdapter.notifyDataSetChanged();
            activity.resetListHeight();//调整列表高度
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int errCode) {

    }
}
