package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.service.AMAPLocationService;

/**
 * Grab button: refreshes the location, then confirms the remark (if any) and grabs.
 */
class GrabOrderLocationClickListener implements View.OnClickListener {

    final GrabOrderDetailsActivity activity;

    GrabOrderLocationClickListener(GrabOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AMAPLocationService.requestLocationUpdate(activity.context);
        activity.confirmGrabOrder(GrabOrderDetailsActivity.currentOrder);
    }
}
