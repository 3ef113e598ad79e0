/*
 * Opens the car model picker dialog, seeded with the activity's current car brand from its config
 * model.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.dialog.CarModelDialogFragment;

/**
 * 显示车型选择对话框
 */
class CarBrandClickListener implements View.OnClickListener {
    final CarInformationActivity activity;

    CarBrandClickListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The "dialog2" tag identifies this dialog in the activity's fragment manager.
        CarModelDialogFragment.newInstance(activity.configModel.getCarBrand()).show(activity.getSupportFragmentManager(), "dialog2");
    }
}
