/*
 * Countdown timer whose every tick refreshes the real-time grab list's location line and location
 * status label. Each tick reads the last saved location and starts an asynchronous
 * reverse-geocode, whose result RegeocodeSearchListener writes to the screen. It then sets the
 * status text, color and click handler from the device flag check. Finishing the countdown does
 * nothing.
 */
package com.norvenia.driver.controller.fragment;

import android.graphics.Color;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.utilsnew.CountdownTimer;

import app.config.ConfigUtils;
import app.util.DeviceInfo;

class LocationUpdateTimer extends CountdownTimer {
    final RealTimeGrabListFragment fragment;

    LocationUpdateTimer(RealTimeGrabListFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LocationInfo location = ConfigUtils.getLastLocation(fragment.context);
        // Ticks that arrive after the fragment is detached are skipped, because getResources and
        // getString need an attached fragment.
        if (fragment.isAdded()) {
            if (location == null) {
                fragment.driver_local_text.setText(String.format(fragment.getResources()
                        .getString(R.string.driver_location), fragment.getString(R.string.get_driver_error)));
            } else {
                // The GeocodeSearch is created once, on first need, and stored on the fragment, so
                // later ticks reuse it and its listener.
                if (fragment.geocodeSearch == null) {
                    fragment.geocodeSearch = new GeocodeSearch(fragment.context);
                    fragment.geocodeSearch.setOnGeocodeSearchListener(new RegeocodeSearchListener(this));
                }
                // Each tick sends a new query from the latest saved coordinates. The address on
                // screen changes only when the callback returns, not during this tick.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 100, "autonavi");
                fragment.geocodeSearch.getFromLocationAsyn(query);
            }
            // A failed flag check shows the abnormal status text and makes the row open the GPS
            // dialog. A passing check shows the normal text and removes the click handler, so the
            // row no longer responds to taps.
            if (!DeviceInfo.getInstance().checkFlag(fragment.context)) {
                fragment.locationStatusTextView.setText("定位异常");
                fragment.locationStatusTextView.setTextColor(Color.parseColor("#fd6138"));
                fragment.locationStatusLinearLayout.setOnClickListener(new LocationStatusClickListener(this));
            } else {
                fragment.locationStatusTextView.setText("定位正常");
                fragment.locationStatusTextView.setTextColor(Color.parseColor("#00a4e3"));
                fragment.locationStatusLinearLayout.setOnClickListener(null);
            }
        }
    }
}
