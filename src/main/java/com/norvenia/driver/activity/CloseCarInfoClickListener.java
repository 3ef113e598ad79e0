/*
 * Closes the car information screen when the attached view is clicked, by finishing the activity
 * it was given.
 */
package com.norvenia.driver.activity;

import android.view.View;

class CloseCarInfoClickListener implements View.OnClickListener {
    final CarInformationActivity activity;

    CloseCarInfoClickListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
