/*
 * Opens the user evaluation screen for one history order when its action button is tapped. It
 * passes the order number under the "orderId" extra, and HistoryOrderAdapter attaches it when an
 * order's showBtn is 2.
 */
package app.driver.adapter;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.EvaluateUserActivity;
import com.norvenia.driver.bean.HistoryOrderInfoBean;

class EvaluateClickListener implements android.view.View.OnClickListener {
    final HistoryOrderAdapter adapter;
    final HistoryOrderInfoBean order;

    EvaluateClickListener(HistoryOrderAdapter historyOrderAdapter, HistoryOrderInfoBean historyOrderInfoBean) {
        adapter = historyOrderAdapter;
        order = historyOrderInfoBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, EvaluateUserActivity.class);
        intent.putExtra("orderId", order.getOrderNum());
        adapter.context.startActivity(intent);
    }
}
