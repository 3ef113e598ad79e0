/*
 * An order list page whose requests, adapter and OrderCache updates all use order type 3.
 */
package com.norvenia.driver.controller.fragment;

public class OrderList2Fragment extends OrderListFragment {
    @Override
    int getOrderType() {
        return 3;
    }
}
