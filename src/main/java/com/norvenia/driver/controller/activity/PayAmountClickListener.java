/*
 * Submits payment of the outstanding amount for the current order, passing the order ID and the
 * unpaid value as text; it does nothing while the activity has no order info.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.bean.FirstPayInfo;

/**
 * 追缴金额
 * */
class PayAmountClickListener implements View.OnClickListener{
    final FirstPayInfoCallback fragment;
    final FirstPayInfo info;

    PayAmountClickListener(FirstPayInfoCallback fragment, FirstPayInfo info) {
        this.fragment = fragment;
        this.info = info;
    }
    
    @Override
    public void onClick(View v) {
        if (fragment.activity.orderInfo != null)
            fragment.activity.submitPayment(fragment.activity.orderInfo.getOrderId(), info.getNoPay() + "");
    }
}
