/*
 * Asks OrderListFragment to load the page after the orders already held.
 */
package com.norvenia.driver.controller.fragment;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

class OrderListLoadMoreListener implements PullToRefreshRecyclerView.d_2 {
    final OrderListFragment fragment;

    OrderListLoadMoreListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        //通知服务器刷新，等待回调
        int loadPage = 0;
        // Example with pageSize 10: 20 orders give 20/10+1 = 3, while 25 orders leave a remainder
        // and give 25/10+2 = 4. pageSize must not be 0, or the modulo throws ArithmeticException.
        if (fragment.orderList.size() % fragment.pageSize > 0) {//不能整除，下一页等于当前订单数除以每页条数+2
            loadPage = fragment.orderList.size() / fragment.pageSize + 2;
        } else {//下一页等于当前订单数除以每页条数+1
            loadPage = fragment.orderList.size() / fragment.pageSize + 1;
        }
        fragment.loadOrders(loadPage, true);
    }
}
