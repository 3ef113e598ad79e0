/*
 * Opens a car-type picker dialog when a view is clicked, passing the car details held by the bean
 * to the dialog and showing it through the owner's activity fragment manager.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.bean.CityCarDetailBean;
import com.norvenia.driver.dialog.CarTypeDialogFragment;

import java.util.ArrayList;

class CarTypeClickListener implements View.OnClickListener {
    final CarTypeLoadCallback owner;
    final CityCarDetailBean bean;

    CarTypeClickListener(CarTypeLoadCallback m, CityCarDetailBean app) {
        owner = m;
        bean = app;
    }

    @Override
    public void onClick(View v) {
        // The raw ArrayList cast assumes getCarDetail returns an ArrayList at runtime, so the list
        // can go straight into the dialog's arguments.
        CarTypeDialogFragment newFragment = CarTypeDialogFragment.newInstance((ArrayList) bean.getCarDetail());
        newFragment.show(owner.activity.getSupportFragmentManager(), "dialog1");
    }
}
