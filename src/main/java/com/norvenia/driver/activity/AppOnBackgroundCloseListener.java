/*
 * Finishes the background-notice activity it was given when the attached view is clicked.
 */
package com.norvenia.driver.activity;

import android.view.View;

class AppOnBackgroundCloseListener implements View.OnClickListener {

    final AppOnBackgroundActivity activity;

    AppOnBackgroundCloseListener(AppOnBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
