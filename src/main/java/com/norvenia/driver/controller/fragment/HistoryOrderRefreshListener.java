/*
 * Passes every swipe-to-refresh gesture to the history fragment as a loadOrders call with the
 * arguments 1 and 10.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class HistoryOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HistoryOrderListFragment fragment;

    HistoryOrderRefreshListener(HistoryOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders(1, 10);
    }
}
