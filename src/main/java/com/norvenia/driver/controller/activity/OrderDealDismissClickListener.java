/*
 * Closes the activity's grabDialog on click, skipping this when the activity is finishing or has
 * no dialog.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class OrderDealDismissClickListener implements View.OnClickListener {

    final OrderDealInfoItemActivity activity;

    OrderDealDismissClickListener(OrderDealInfoItemActivity orderDealInfoItemActivity){
        activity=orderDealInfoItemActivity;
    }
    @Override
    public void onClick(View v) {
        if (!activity.isFinishing() && activity.grabDialog != null) {
            activity.grabDialog.dismiss();
        }
    }
}
