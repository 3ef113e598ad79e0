package com.norvenia.driver.controller.activity;

import com.amap.api.navi.AMapNaviViewListener;

/**
 * Leaving the navigation view (cancel or its back button) closes the navigation screen.
 */
class NaviViewListener implements AMapNaviViewListener {

    final GPSNaviActivity activity;

    NaviViewListener(GPSNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNaviCancel() {
        activity.finish();
    }

    @Override
    public boolean onNaviBackClick() {
        activity.finish();
        return false;
    }
}
