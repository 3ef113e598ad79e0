/*
 * An OrderListFragment fixed to order type 5, so its orders are cached and opened through the
 * non-history routes.
 */
package com.norvenia.driver.controller.fragment;

/**
 * 待服务订单列表
 */
public class TodayOrderListFragment extends OrderListFragment {
    @Override
    int getOrderType() {
        return 5;
    }
}
