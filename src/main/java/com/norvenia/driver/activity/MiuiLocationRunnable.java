/*
 * Delayed task that opens MiuiLocationSettingsGuideActivity from the listener's activity with no
 * transition animation. setFlags replaces any flags already on the intent with the given value.
 */
package com.norvenia.driver.activity;

import android.content.Intent;

class MiuiLocationRunnable implements Runnable {

    final MiuiLocationSettingClickListener listener;

    MiuiLocationRunnable(MiuiLocationSettingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.listener.activity, MiuiLocationSettingsGuideActivity.class);
        intent.setFlags(536870912);
        this.listener.activity.startActivity(intent);
        this.listener.activity.overridePendingTransition(0, 0);
    }
}
