/*
 * Opens the in-app web page for an order's promotion when its link view is tapped. The address and
 * page title come from the income bean given at construction, and the launch goes through the
 * activity held by the revenue callback.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.view.View;

import com.norvenia.driver.bean.CurrentOrderIncome2Bean;
import com.norvenia.driver.controller.activity.WebViewActivity;

class ActivityLinkClickListener implements View.OnClickListener {
    final OrderRevenueCallback outer;
    final CurrentOrderIncome2Bean bean;

    ActivityLinkClickListener(OrderRevenueCallback orderRevenueCallback,
                              CurrentOrderIncome2Bean bean) {
        this.outer = orderRevenueCallback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Both extras are read at tap time, so the bean's current URL and title are the ones sent
        // to WebViewActivity.
        Intent intent1 = new Intent(outer.activity.context, WebViewActivity.class);
        intent1.putExtra("Url", bean.getActivityGotoUrl());
        intent1.putExtra("PAGE_TITLE", bean.getActivityTitle());
        outer.activity.startActivity(intent1);
    }
};
