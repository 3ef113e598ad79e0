package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.HistoryOrderListActivity;

import app.tracking.core.PageTracker;

/**
 * 点击历史订单列表
 */

class HistoryOrderClickListener implements View.OnClickListener {

    final DriverInfoCallback holder;

    HistoryOrderClickListener(DriverInfoCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // holder.fragment.context is only set in onAttach, so this needs an attached fragment.
        Intent intent = new Intent(holder.fragment.context, HistoryOrderListActivity.class);
        holder.fragment.context.startActivity(intent);
        PageTracker.trackEvent(holder.fragment.context, "pageUserInfo_btn_historyorder");
    }
}
