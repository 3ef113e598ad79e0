package app.driver.adapter;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.OrderCancellationAppealActivity;
import com.norvenia.driver.bean.HistoryOrderInfoBean;
import com.norvenia.driver.bean.OrderInfoBean;

/**
 * Opens the cancellation appeal screen for one history order. The screen reads an OrderInfoBean
 * extra, so the history order's id and number go in as one.
 */
class AppealClickListener implements android.view.View.OnClickListener {
    final HistoryOrderAdapter adapter;
    final HistoryOrderInfoBean bean;

    AppealClickListener(HistoryOrderAdapter historyOrderAdapter, HistoryOrderInfoBean historyOrderInfoBean) {
        adapter = historyOrderAdapter;
        bean = historyOrderInfoBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, OrderCancellationAppealActivity.class);
        // The extra key "OrderInfoBean" is case-sensitive.
        OrderInfoBean order = new OrderInfoBean();
        order.setOrderId(bean.getOrderId());
        order.setOrderNum(bean.getOrderNum());
        intent.putExtra("OrderInfoBean", order);
        adapter.context.startActivity(intent);
    }
}
