/*
 * Click handler that closes the activity's alertDialog. The isShowing check makes a tap after the
 * dialog is already gone do nothing.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Closes the "grab succeeded" dialog (button and text).
 */
class GrabOrderDismissClickListener implements View.OnClickListener {

    final GrabOrderDetailsActivity activity;

    GrabOrderDismissClickListener(GrabOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.alertDialog.isShowing()) {
            activity.alertDialog.dismiss();
        }
    }
}
