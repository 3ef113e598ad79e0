/*
 * Opens the system location settings screen, then after 500 ms on a new Handler runs
 * MiuiLocationRunnable with this listener.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system location settings, then its guide screen on top.
 */
class MiuiLocationSettingClickListener implements View.OnClickListener {

    final MiuiSettingActivity activity;

    MiuiLocationSettingClickListener(MiuiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        // Passing 0, 0 removes the enter and exit animations for the settings screen.
        this.activity.overridePendingTransition(0, 0);
        (new Handler()).postDelayed(new MiuiLocationRunnable(this), 500L);
    }
}
