/*
 * Forwards each click on its view to the cargo activity's openCameraPicker, and holds no state
 * besides that activity.
 */
package com.norvenia.driver.activity;

import android.view.View;

class CargoPhotoClickListener implements View.OnClickListener {
    final CargoTakingPicturesActivity activity;

    CargoPhotoClickListener(CargoTakingPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCameraPicker();
    }
}
