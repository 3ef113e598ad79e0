package com.norvenia.driver.controller.fragment;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

/**
 * Loads the next page of history orders when the list reaches its end.
 */
class HistoryOrderLoadMoreListener implements PullToRefreshRecyclerView.d_2 {

    final HistoryOrderListFragment fragment;

    HistoryOrderLoadMoreListener(HistoryOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        if (!fragment.canLoadMore) {
            return;
        }
        // With 10 a page: 20 orders give page 3, 25 give 2 + 2 = 4 (as OrderListLoadMoreListener).
        int size = fragment.orderList.size();
        int loadPage = size % 10 > 0 ? size / 10 + 2 : size / 10 + 1;
        fragment.loadOrders(loadPage, 10);
    }
}
