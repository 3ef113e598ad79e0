/*
 * Closes the order-revenue screen when the attached view is clicked, by finishing the
 * CurrentlyOrderRevenueActivity passed in at construction.
 */
package com.norvenia.driver.activity;

import android.view.View;

class CurrentlyOrderRevenueCloseListener implements View.OnClickListener {
    final CurrentlyOrderRevenueActivity activity;

    CurrentlyOrderRevenueCloseListener(CurrentlyOrderRevenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
