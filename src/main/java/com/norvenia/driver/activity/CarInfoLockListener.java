/*
 * Click handler that locks the three car photo views, marks slot 3 as the photo target and opens
 * the photo picker.
 */
package com.norvenia.driver.activity;

import android.view.View;

class CarInfoLockListener implements View.OnClickListener {
    final CarInformationActivity activity;

    CarInfoLockListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoImage1.setEnabled(false);
        activity.photoImage2.setEnabled(false);
        activity.photoImage3.setEnabled(false);
        // Set before startPhotoPicker runs so the value is already in place.
        activity.photoSlot = 3;
        activity.startPhotoPicker();
    }
}
