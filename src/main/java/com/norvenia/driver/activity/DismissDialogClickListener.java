/*
 * Dismisses the given dialog on click and, only when the flag is set, also finishes the upload
 * activity, so one listener class serves both "close" and "close and leave" buttons.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final UploadStickersActivity activity;
    final AlertDialog dialog;
    final boolean finishOnDismiss;

    DismissDialogClickListener(UploadStickersActivity app, AlertDialog dialogx, boolean rc) {
        activity = app;
        dialog = dialogx;
        finishOnDismiss = rc;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (finishOnDismiss) {
            activity.finish();
        }
    }
}
