/*
 * Confirm-button handler for an order dialog: it calls grabOrder on the activity with the stored
 * order, then dismisses the dialog it was built with.
 */
package com.norvenia.driver.activity;

import android.app.AlertDialog;
import android.view.View;

import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;

class OrderConfirmClickListener implements View.OnClickListener {
   final GrabOrderDetailsActivity activity;
   final CountdownOrderInfo order;
   final AlertDialog dialog;

   OrderConfirmClickListener(GrabOrderDetailsActivity activity, CountdownOrderInfo order, AlertDialog dialog) {
      this.activity = activity;
      this.order = order;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      activity.grabOrder(this.order);
      dialog.dismiss();
   }
}
