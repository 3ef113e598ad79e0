/*
 * Closes CargoTakingPicturesActivity whenever the attached view is clicked, by calling finish() on
 * the activity reference it holds.
 */
package com.norvenia.driver.activity;

import android.view.View;

class CargoTakingPicturesBackListener implements View.OnClickListener {
    final CargoTakingPicturesActivity activity;

    CargoTakingPicturesBackListener(CargoTakingPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
