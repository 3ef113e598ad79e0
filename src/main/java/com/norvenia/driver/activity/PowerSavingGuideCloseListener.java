/*
 * Closes the power-saving settings guide when clicked, finishing the activity and then passing 0,
 * 0 to overridePendingTransition so the exit runs without animation.
 */
package com.norvenia.driver.activity;

import android.view.View;

class PowerSavingGuideCloseListener implements View.OnClickListener {

    final MiuiPowerSavingSettingsGuideActivity activity;

    PowerSavingGuideCloseListener(MiuiPowerSavingSettingsGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
