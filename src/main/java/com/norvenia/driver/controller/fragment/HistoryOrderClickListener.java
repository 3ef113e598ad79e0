/*
 * On click, starts the history order list screen with an explicit intent from the context of the
 * fragment held by the callback, then records an analytics event for the tap.
 */
package com.norvenia.driver.controller.fragment;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.activity.HistoryOrderListActivity;

import com.umeng.analytics.MobclickAgent;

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
        Intent intent = new Intent(holder.fragment.context, HistoryOrderListActivity.class);
        holder.fragment.context.startActivity(intent);
        MobclickAgent.onEvent(holder.fragment.context, "pageUserInfo_btn_historyorder");
    }
}
