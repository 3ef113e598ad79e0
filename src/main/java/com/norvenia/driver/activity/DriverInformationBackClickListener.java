/*
 * Finishes DriverInformationActivity when its back label is tapped, returning to the previous
 * screen.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Back of DriverInformationActivity.
 */
class DriverInformationBackClickListener implements View.OnClickListener {
    final DriverInformationActivity activity;

    DriverInformationBackClickListener(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
