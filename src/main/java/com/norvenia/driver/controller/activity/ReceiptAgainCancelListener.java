/*
 * Negative button of the receive-again prompt: clears the temporary leave-receipt-again flag that
 * ReceiptAgainClickListener set before showing the prompt.
 */
package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

class ReceiptAgainCancelListener implements DialogInterface.OnClickListener{
    final ReceiptAgainClickListener host;

    ReceiptAgainCancelListener(ReceiptAgainClickListener host) {
        this.host = host;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        host.activity.orderFlowManager.getOrderInfo().setTemp_leaveReceiptAgain(false);
    }
}
