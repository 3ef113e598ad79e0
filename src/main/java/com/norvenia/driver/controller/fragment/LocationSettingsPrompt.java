/*
 * Button handler for a PayInfoDialog shown by RealTimeGrabListFragment. The left button opens the
 * system location source settings screen, and the right button does nothing.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.provider.Settings;

import com.norvenia.driver.view.PayInfoDialog;

class LocationSettingsPrompt implements PayInfoDialog.PayInfoListener {
    final RealTimeGrabListFragment fragment;

    LocationSettingsPrompt(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void onRightClick() {
    }
}
