/*
 * Receives the reverse-geocode results that LocationUpdateTimer starts and writes the formatted
 * address into the fragment's location line through the driver_location format string. An empty
 * address puts the get_driver_error text into the same format. A null result, or a fragment that
 * is no longer attached, leaves the line as it was. Forward geocode results are ignored.
 */
package com.norvenia.driver.controller.fragment;

import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norvenia.driver.R;

class RegeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
    final LocationUpdateTimer task;

    RegeocodeSearchListener(LocationUpdateTimer task) {
        this.task = task;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (regeocodeResult != null && task.fragment.isAdded()) {
            if (!TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getFormatAddress())) {
                task.fragment.driver_local_text.setText(String.format(task.fragment.getResources()
                        .getString(R.string.driver_location), regeocodeResult.getRegeocodeAddress().getFormatAddress()));
            } else {
                task.fragment.driver_local_text.setText(String.format(task.fragment.getResources()
                        .getString(R.string.driver_location), task.fragment.getString(R.string.get_driver_error)));
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }
}
