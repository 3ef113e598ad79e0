/*
 * Run by MiuiHiddenAppsListener after its delay. It opens MiuiPowerSavingSettingsGuideActivity
 * above the settings screen that listener just launched, without animation, using a single raw
 * flags value.
 */
package com.norvenia.driver.activity;

import android.content.Intent;

class MiuiPowerSavingRunnable implements Runnable {

    final MiuiHiddenAppsListener listener;

    MiuiPowerSavingRunnable(MiuiHiddenAppsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.activity, MiuiPowerSavingSettingsGuideActivity.class);
        intent.setFlags(536870912);
        this.listener.activity.startActivity(intent);
        this.listener.activity.overridePendingTransition(0, 0);
    }
}
