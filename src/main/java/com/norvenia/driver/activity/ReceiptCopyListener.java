/*
 * Reads the activity's context field at click time rather than at construction, so each tap uses
 * whatever context the activity holds then.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.utilsnew.DeviceUtils;

/**
 * Tapping calls customer service using the activity's context.
 */
class ReceiptCopyListener implements View.OnClickListener {
   final ElectronicReceiptActivity activity;

   ReceiptCopyListener(ElectronicReceiptActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      DeviceUtils.callCustomerService(activity.context);
   }
}
