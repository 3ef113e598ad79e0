/*
 * Dialog button handler that opens DriverGetMoney, passing the current order info from the order
 * flow manager as the "orderInfoBean" extra.
 */
package com.norvenia.driver.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OrderFlowGetMoneyClickListener implements DialogInterface.OnClickListener {

    final OrderFlowDetailsActivity activity;

    OrderFlowGetMoneyClickListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.context, DriverGetMoney.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, and activity.context may be such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("orderInfoBean", activity.orderFlowManager.getOrderInfo());
        activity.context.startActivity(intent);
    }
}
