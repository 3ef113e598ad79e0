/*
 * Dialog button handler that clears the order's temporary leave-receipt-again flag, reaching the
 * activity through the OrderFlowLeaveClickListener that created it.
 */
package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;

class LeaveReceiptDialogListener implements DialogInterface.OnClickListener{
    final OrderFlowLeaveClickListener host;

    LeaveReceiptDialogListener(OrderFlowLeaveClickListener host) {
        this.host = host;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        host.activity.orderFlowManager.getOrderInfo().setTemp_leaveReceiptAgain(false);
    }
}
