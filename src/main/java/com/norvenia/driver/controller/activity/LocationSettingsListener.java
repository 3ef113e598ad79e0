/*
 * Dialog listener for MainActivity whose left button opens the system location-source settings
 * screen, while the right button has no action here.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;

import com.norvenia.driver.view.PayInfoDialog;

class LocationSettingsListener implements PayInfoDialog.PayInfoListener {

    final MainActivity activity;

    LocationSettingsListener(MainActivity activity) {

        this.activity = activity;
    }
    @Override
    public void onLeftClick() {

        activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void onRightClick() {

    }
}
