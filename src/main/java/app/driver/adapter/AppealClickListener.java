package app.driver.adapter;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.OrderCancellationAppealActivity;
import com.norvenia.driver.bean.HistoryOrderInfoBean;

/**
 * Opens the cancellation appeal screen for one history order. The whole bean goes in as an Intent
 * extra, so HistoryOrderInfoBean has to stay Serializable or Parcelable.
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
        intent.putExtra("OrderInfoBean", bean);
        adapter.context.startActivity(intent);
    }
}
