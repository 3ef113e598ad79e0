/*
 * Starts navigation from the order flow screen, then logs the "pageCurrList_btn_navi" analytics
 * event with the activity's context.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class OrderFlowNaviClickListener implements View.OnClickListener {

    final OrderFlowDetailsActivity activity;

    OrderFlowNaviClickListener(OrderFlowDetailsActivity detailsActivity){
        activity=detailsActivity;
    }
    @Override
    public void onClick(View v) {
        activity.startNavigation();
        MobclickAgent.onEvent(activity.mContext, "pageCurrList_btn_navi");
    }
}
