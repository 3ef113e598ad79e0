/*
 * Closes the history order list screen when the bound view is clicked.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * 关闭
 */
class CloseClickListener implements View.OnClickListener {
    final HistoryOrderListActivity activity;

    CloseClickListener(HistoryOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
