package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;

import app.adapter.base.recycler.quick.QuickAdapter;
import app.order.OrderCache;

import com.norvenia.driver.activity.GrabOrderDetailsActivity;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;

class OrderDetailsItemClickListener implements QuickAdapter.OnItemClickListener {
    final RealTimeGrabListFragment fragment;

    OrderDetailsItemClickListener(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(QuickAdapter quickAdapter, View view, final int position) {
        if (OrderCache.getCountdownOrders().size() - 1 < position) {
            return;//防止越界
        }
        Intent intent = new Intent(fragment.context, GrabOrderDetailsActivity.class);
        CountdownOrderInfo bean = (CountdownOrderInfo) OrderCache.getCountdownOrders().get(position);
        intent.putExtra("orderNum", bean.getId());
        fragment.startActivity(intent);
    }
}
