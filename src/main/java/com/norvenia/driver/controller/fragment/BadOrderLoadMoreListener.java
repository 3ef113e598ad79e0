/*
 * Calls the fragment's loadOrders with the last held order's number and 10, so the next request
 * continues after that order; a null or empty order list makes it do nothing.
 */
package com.norvenia.driver.controller.fragment;

import com.norvenia.driver.bean.OrderInfoBean;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

class BadOrderLoadMoreListener implements PullToRefreshRecyclerView.d_2 {
    final BadOrderListFragment fragment;

    BadOrderLoadMoreListener(BadOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        if (fragment.orders != null && !fragment.orders.isEmpty()) {
            fragment.loadOrders(((OrderInfoBean) fragment.orders.get(fragment.orders.size() - 1)).getOrderNum(), 10);
        }
    }
}
