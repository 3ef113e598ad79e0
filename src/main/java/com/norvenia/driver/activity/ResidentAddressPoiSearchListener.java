/*
 * Receives POI search results for ResidentAddressActivity. It replaces the contents of addressList
 * with one CommonAddressBean per place found, then refreshes the adapter and resets the list
 * height.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvenia.driver.bean.CommonAddressBean;

/**
 * Shows the addresses found by the search box in the address list.
 */
class ResidentAddressPoiSearchListener implements PoiSearch.OnPoiSearchListener {

    final ResidentAddressActivity activity;

    ResidentAddressPoiSearchListener(ResidentAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiSearched(PoiResult result, int errCode) {
        // The progress bar is hidden on every answer, including failed ones.
        activity.mpb.setVisibility(View.GONE);
        // A null result or a null POI list keeps the previous addresses; errCode itself is not
        // checked.
        if (result == null || result.getPois() == null) {
            return;
        }
        activity.addressList.clear();
        for (PoiItem poiItem : result.getPois()) {
            activity.addressList.add(new CommonAddressBean(poiItem));
        }
        activity.addressAdapter.notifyDataSetChanged();
        activity.resetListHeight();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errCode) {
    }
}
