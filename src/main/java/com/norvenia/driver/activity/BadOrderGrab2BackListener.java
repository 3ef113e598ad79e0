/*
 * Sends a click on the back control to the details activity's own onBackPressed, so it acts like
 * the system back key.
 */
package com.norvenia.driver.activity;

import android.view.View;

class BadOrderGrab2BackListener implements View.OnClickListener {

    final BadOrderGrab2DetailsActivity activity;

    BadOrderGrab2BackListener(BadOrderGrab2DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
