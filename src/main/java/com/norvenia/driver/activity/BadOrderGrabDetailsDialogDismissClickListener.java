/*
 * Dismisses the activity's dialog field when clicked; BadOrderGrabCallback shows this same dialog
 * after a successful grab.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Closes the "grab succeeded" notice dialog.
 */
class BadOrderGrabDetailsDialogDismissClickListener implements View.OnClickListener {

    final BadOrderGrabDetailsActivity activity;

    BadOrderGrabDetailsDialogDismissClickListener(BadOrderGrabDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
