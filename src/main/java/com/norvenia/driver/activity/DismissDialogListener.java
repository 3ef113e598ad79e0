package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener that only dismisses the dialog it was built with.
 */
class DismissDialogListener implements View.OnClickListener {
    final GrabOrderDetailsActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(GrabOrderDetailsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
