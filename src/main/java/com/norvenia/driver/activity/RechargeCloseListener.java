/*
 * Finishes the recharge activity when the attached close view is clicked.
 */
package com.norvenia.driver.activity;

import android.view.View;

class RechargeCloseListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeCloseListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
