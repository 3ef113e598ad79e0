/*
 * Opens the car-tag dialog when a view is clicked, building it from the owning activity's current
 * tag list and showing it through that activity's fragment manager.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.dialog.CarTagsDialogFragment;

//行车标签，点击事件
class CarTagsDialogListener implements View.OnClickListener {

    final CarInformationActivity activity;

    CarTagsDialogListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CarTagsDialogFragment fragment3 = CarTagsDialogFragment.newInstance(activity.carTagItems);
        fragment3.show(activity.getSupportFragmentManager(), "dialog3");
    }
}
