/*
 * Click handler that closes the dialog held by the order details activity, leaving the activity
 * itself open.
 */
package com.norvenia.driver.activity;

import android.view.View;

class BadOrderGrab2DetailsCloseClick implements View.OnClickListener {

    final BadOrderGrab2DetailsActivity activity;

    BadOrderGrab2DetailsCloseClick(BadOrderGrab2DetailsActivity act){
        this.activity=act;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
