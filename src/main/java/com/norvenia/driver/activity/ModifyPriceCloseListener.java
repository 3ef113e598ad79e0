/*
 * Finishes the price modification activity when the attached close view is clicked.
 */
package com.norvenia.driver.activity;

import android.view.View;

class ModifyPriceCloseListener implements View.OnClickListener {

    final ModifyThePriceActivity activity;

    ModifyPriceCloseListener(ModifyThePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
