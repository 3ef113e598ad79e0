/*
 * Receives location fixes for the city picker and wraps each one in a CurrentCityRunnable posted
 * to the UI thread, so the label update happens there whatever thread delivers the fix.
 */
package com.norvenia.driver.controller.activity;

import com.norvenia.driver.bean.BRLocation;

import app.location.LocationTracker;

class CityLocationListener implements LocationTracker.LocationCallback {
    final SelectCurrentCityActivity activity;
    final LocationTracker locator;

    CityLocationListener(SelectCurrentCityActivity activity, LocationTracker locator) {
        this.activity = activity;
        this.locator = locator;
    }
    
    @Override
    public void onLocation(BRLocation location) {
        activity.runOnUiThread(new CurrentCityRunnable(this, location));
    }
}
