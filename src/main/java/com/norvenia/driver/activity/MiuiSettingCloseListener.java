/*
 * Finishes the MiuiSettingActivity given at construction when the attached view is clicked,
 * closing that screen.
 */
package com.norvenia.driver.activity;

import android.view.View;

class MiuiSettingCloseListener implements View.OnClickListener {

    final MiuiSettingActivity activity;

    MiuiSettingCloseListener(MiuiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
