/*
 * Click listener that calls startPicker on the ElectronicReceiptActivity it holds, on every tap.
 */
package com.norvenia.driver.activity;

import android.view.View;

class ReceiptClickListener implements View.OnClickListener {
   final ElectronicReceiptActivity activity;

   ReceiptClickListener(ElectronicReceiptActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.startPicker();
   }
}
