/*
 * Dismisses the AlertDialog passed at construction when the attached view is clicked, and leaves
 * the activity running.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Activity activity;
    final AlertDialog dialog;

    DismissDialogListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
