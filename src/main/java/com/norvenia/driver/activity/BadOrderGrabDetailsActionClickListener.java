package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.service.AMAPLocationService;

/**
 * Grab button: refreshes the location, then shows the remark dialog (or grabs at once).
 */
class BadOrderGrabDetailsActionClickListener implements View.OnClickListener {

    final BadOrderGrabDetailsActivity activity;

    BadOrderGrabDetailsActionClickListener(BadOrderGrabDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AMAPLocationService.requestLocationUpdate(activity.context);
        activity.showRemarkDialog(BadOrderGrabDetailsActivity.currentOrder);
    }
}
