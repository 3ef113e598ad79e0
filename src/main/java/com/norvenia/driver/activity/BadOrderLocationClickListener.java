/*
 * On click, asks the location service for a location update and then opens the grab-order dialog
 * for the order the details activity currently holds.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.service.AMAPLocationService;

class BadOrderLocationClickListener implements View.OnClickListener {

    final BadOrderGrab2DetailsActivity activity;

    BadOrderLocationClickListener(BadOrderGrab2DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AMAPLocationService.requestLocationUpdate(activity.context);
        activity.showGrabOrderDialog(activity.orderInfo);
    }
}
