/*
 * Item listener for the history order list: a tap opens HistoryOrderInfoActivity for that order,
 * and a long press does nothing.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;

import app.driver.adapter.HistoryOrderAdapter;
import com.norvenia.driver.controller.activity.HistoryOrderInfoActivity;

/**
 * Tapping a history order opens its details.
 */
class HistoryOrderItemClickListener implements HistoryOrderAdapter.OnItemActionListener {

    final HistoryOrderListFragment fragment;

    HistoryOrderItemClickListener(HistoryOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent(fragment.context, HistoryOrderInfoActivity.class);
        // position indexes fragment.orderList directly, so that list must be the one the adapter
        // shows; the order goes under the "order_info" extra.
        intent.putExtra("order_info", fragment.orderList.get(position));
        fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View itemView, int position) {
    }
}
