/*
 * Click listener that finishes the given PayByQR2Activity on any tap.
 */
package com.norvenia.driver.activity;

import android.view.View;

class PayByQrCloseListener implements View.OnClickListener {
   final PayByQR2Activity activity;

   PayByQrCloseListener(PayByQR2Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
