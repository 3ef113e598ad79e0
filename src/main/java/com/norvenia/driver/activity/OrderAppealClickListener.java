/*
 * Opens the order cancellation appeal screen for the order currently shown in the history detail
 * activity.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.view.View;

class OrderAppealClickListener implements View.OnClickListener {
    final HistoryOrderDetailActivity activity;

    OrderAppealClickListener(HistoryOrderDetailActivity app) {
        activity = app;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                OrderCancellationAppealActivity.class);
        // Passes the order as an extra, so the appeal screen gets it under the key
        // "OrderInfoBean".
        intent.putExtra("OrderInfoBean", activity.orderInfo);
        activity.context.startActivity(intent);
    }
}
