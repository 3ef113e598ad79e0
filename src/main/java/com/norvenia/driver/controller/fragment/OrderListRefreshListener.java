/*
 * Pull-down refresh handler that reloads page 1 of OrderListFragment, passing false as the second
 * argument of loadOrders.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OrderListFragment fragment;

    OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        //通知服务器刷新，等待回调
        fragment.loadOrders(1, false);
    }
}
