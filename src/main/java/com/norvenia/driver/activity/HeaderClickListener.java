package com.norvenia.driver.activity;

import android.view.View;

/**
 * The avatar: take a new one or choose one.
 */
class HeaderClickListener implements View.OnClickListener {
    final DriverInformationActivity activity;

    HeaderClickListener(DriverInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showHeaderDialog();
    }
}
