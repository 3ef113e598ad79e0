/*
 * Opens the details of a clicked row by reading the countdown order at that position from
 * OrderCache. It starts the grab-order details screen with that order's id as "orderNum".
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;

import c.g.a.a.a.l_2;
import app.order.OrderCache;

import com.norvenia.driver.activity.GrabOrderDetailsActivity;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;

class OrderDetailsItemClickListener implements l_2.d_2 {
    final RealTimeGrabListFragment fragment;

    OrderDetailsItemClickListener(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l_2 quickAdapter, View view, final int position) {
        // With 3 cached orders, positions 0 to 2 pass; position 3 returns here, since 3 - 1 < 3.
        if (OrderCache.getCountdownOrders().size() - 1 < position) {
            return;//防止越界
        }
        Intent intent = new Intent(fragment.context, GrabOrderDetailsActivity.class);
        CountdownOrderInfo bean = (CountdownOrderInfo) OrderCache.getCountdownOrders().get(position);
        intent.putExtra("orderNum", bean.getId());
        fragment.startActivity(intent);
    }
}
