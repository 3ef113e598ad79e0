/*
 * Starts ResidentAddressActivity for a result from the given DriverInformationActivity, under
 * DriverInformationActivity.REQUEST_ADDRESS, so that activity's onActivityResult can match the
 * reply to this request.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * The resident address row opens the address picker.
 */
class ResidentAddressRowClickListener implements View.OnClickListener {
    final DriverInformationActivity activity;

    ResidentAddressRowClickListener(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new android.content.Intent(activity, ResidentAddressActivity.class),
                DriverInformationActivity.REQUEST_ADDRESS);
    }
}
