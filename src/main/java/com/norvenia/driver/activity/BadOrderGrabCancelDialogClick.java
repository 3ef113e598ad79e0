/*
 * Closes only the AlertDialog passed in at construction, not the activity's own dialog field, and
 * starts no grab request.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.view.View;

class BadOrderGrabCancelDialogClick implements View.OnClickListener {

    final BadOrderGrab2DetailsActivity activity;

    final AlertDialog dialog;

    BadOrderGrabCancelDialogClick(BadOrderGrab2DetailsActivity act, AlertDialog d){
        this.activity=act;
        this.dialog=d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
