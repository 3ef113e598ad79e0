/*
 * Dialog button handler for the checkout screen: the left button opens the system location
 * settings page and the right button does nothing.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;

import com.norvenia.driver.view.PayInfoDialog;

class LocationSettingsCallback implements PayInfoDialog.PayInfoListener {
    final SystemCheckoutActivity activity;

    LocationSettingsCallback(SystemCheckoutActivity systemCheckoutActivity) {
        this.activity = systemCheckoutActivity;
    }

    @Override
    public void onLeftClick() {
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    @Override
    public void onRightClick() {
    }
}
