package com.norvenia.driver.controller.activity;

import android.view.View;

import common.stats.page.PageTracker;

class OrderFlowNaviClickListener implements View.OnClickListener {

    final OrderFlowDetailsActivity activity;

    OrderFlowNaviClickListener(OrderFlowDetailsActivity detailsActivity){
        activity=detailsActivity;
    }
    @Override
    public void onClick(View v) {
        // Navigation starts before the click is tracked under the page name pageCurrList_btn_navi.
        activity.startNavigation();
        PageTracker.trackPage(activity.mContext, "pageCurrList_btn_navi");
    }
}
