/*
 * Click handler that opens OrderChangeActivity for the current order, passing orderInfo's order
 * number, its getMvDesc value and its pickup phone as the orderId, desc and phone extras.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.OrderChangeActivity;

class OrderChangeClickListener implements View.OnClickListener {
    final OrderFlowDetailsActivity activity;

    OrderChangeClickListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, OrderChangeActivity.class);
        intent.putExtra("orderId", this.activity.orderInfo.getOrderNum());
        intent.putExtra("desc", this.activity.orderInfo.getMvDesc());
        intent.putExtra("phone", this.activity.orderInfo.getPickupPhone());
        this.activity.startActivity(intent);
        // Passing 0 for both animations turns off the enter and exit transitions for this switch.
        this.activity.overridePendingTransition(0, 0);
    }
}
