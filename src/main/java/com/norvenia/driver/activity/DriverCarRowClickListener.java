package com.norvenia.driver.activity;

import android.view.View;

/**
 * The vehicle row opens the vehicle page, editable while the account allows it.
 */
class DriverCarRowClickListener implements View.OnClickListener {
    final DriverInformationActivity activity;

    DriverCarRowClickListener(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.driverInfo == null || activity.driverInfo.getDriverInfo() == null) {
            return;
        }
        CarInformationActivity.launch(activity, activity.driverInfo.getDriverInfo(), activity.isEditable());
    }
}
