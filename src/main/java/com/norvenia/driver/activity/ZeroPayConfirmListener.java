/*
 * Click handler for the zero amount payment screen that asks the activity to settle the stored
 * payment info's outstanding amount through requestPayByAmount.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.bean.FirstPayInfo;

class ZeroPayConfirmListener implements View.OnClickListener {
    final PayInfoCallback outer;
    final FirstPayInfo info;

    ZeroPayConfirmListener(PayInfoCallback outer, FirstPayInfo info) {
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if(info!= null){
            outer.activity.requestPayByAmount(info.getNoPay());
        }
    }
}
