/*
 * Dialog button handler for the order flow screen: it runs the activity's negativeListener if one
 * is set, then resets the left-tab slide bar.
 */
package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

class SlideBarDialogClickListener implements android.content.DialogInterface.OnClickListener {
   final OrderFlowDetailsActivity activity;

   SlideBarDialogClickListener(OrderFlowDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(this.activity.negativeListener != null) {
         this.activity.negativeListener.onClick(dialog, which);
      }

      // The reset runs whether or not a listener was set, so the slide bar returns to its start
      // after any press of this button.
      this.activity.orderFlowLefttabItemSlideBar.reset();
   }
}
