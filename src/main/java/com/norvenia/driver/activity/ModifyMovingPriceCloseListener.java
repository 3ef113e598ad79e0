/*
 * Finishes the moving-order price activity when the attached close view is clicked, without
 * submitting anything.
 */
package com.norvenia.driver.activity;

import android.view.View;

class ModifyMovingPriceCloseListener implements View.OnClickListener {

    final ModifyTheMovingOrderPriceActivity activity;

    ModifyMovingPriceCloseListener(ModifyTheMovingOrderPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
