/*
 * Confirms grabbing an order: the click asks the activity to request the grab for the captured
 * order, then closes the dialog that was passed in.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.view.View;

import com.norvenia.driver.bean.OrderInfoBean;

class BadOrderGrabConfirmClick implements View.OnClickListener {

    final BadOrderGrab2DetailsActivity activity;

    final OrderInfoBean order;

    final AlertDialog dialog;

    BadOrderGrabConfirmClick(BadOrderGrab2DetailsActivity act, OrderInfoBean o, AlertDialog d){
        this.activity=act;
        this.order=o;
        this.dialog=d;
    }

    @Override
    public void onClick(View v) {
        // The request is started with the captured order before the dialog is dismissed.
        activity.requestGrabOrder(order);
        dialog.dismiss();
    }
}
