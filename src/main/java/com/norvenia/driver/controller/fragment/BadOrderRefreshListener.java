/*
 * A swipe refresh restarts the order list: loadOrders gets null in place of the last order's
 * number that the load-more listener passes.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class BadOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BadOrderListFragment fragment;

    BadOrderRefreshListener(BadOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders(null, 10);
    }
}
