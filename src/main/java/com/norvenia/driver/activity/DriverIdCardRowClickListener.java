/*
 * Opens the ID card page from the profile row, passing the stored ID card photo, the ID card
 * number and whether editing is allowed. A tap does nothing until the profile data has loaded.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.bean.DriverInfoCenterSingleBean;

/**
 * The ID card row opens the ID card page, editable while the account allows it.
 */
class DriverIdCardRowClickListener implements View.OnClickListener {
    final DriverInformationActivity activity;

    DriverIdCardRowClickListener(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Profile data arrives asynchronously after each resume, so a tap before it has loaded is
        // ignored.
        if (activity.driverInfo == null || activity.driverInfo.getDriverInfo() == null) {
            return;
        }
        DriverInfoCenterSingleBean single = activity.driverInfo.getDriverInfo();
        DriverIDCardUplaodActivity.start(activity, single.getIdCardPic(), single.getIdCard(), activity.isEditable(),
                DriverIDCardUplaodActivity.EDIT_TYPE_DEFAULT);
    }
}
