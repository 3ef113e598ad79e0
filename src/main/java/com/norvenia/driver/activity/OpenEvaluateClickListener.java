/*
 * Starts EvaluateUserActivity for the order shown in HistoryOrderDetailActivity.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.view.View;

/**
 * "评价用户": opens the rating screen for this order.
 */
class OpenEvaluateClickListener implements View.OnClickListener {

    final HistoryOrderDetailActivity activity;

    OpenEvaluateClickListener(HistoryOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, EvaluateUserActivity.class);
        // The extra is named orderId, but it carries the value of getOrderNum().
        intent.putExtra("orderId", activity.orderInfo.getOrderNum());
        activity.context.startActivity(intent);
    }
}
