/*
 * Click handler that passes every click on its view to openCameraPicker() on the
 * CargoTakingPicturesActivity it holds, and keeps no state besides that reference.
 */
package com.norvenia.driver.activity;

import android.view.View;

class CargoTakingPicturesSubmitListener implements View.OnClickListener {
    final CargoTakingPicturesActivity activity;

    CargoTakingPicturesSubmitListener(CargoTakingPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCameraPicker();
    }
}
