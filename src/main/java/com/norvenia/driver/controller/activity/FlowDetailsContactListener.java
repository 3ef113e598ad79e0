/*
 * On click, calls customer service with the flow-details activity's context, then logs a Umeng
 * analytics event for the contact button.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.norvenia.driver.utilsnew.DeviceUtils;

class FlowDetailsContactListener implements View.OnClickListener {

    final OrderFlowDetailsActivity activity;

    FlowDetailsContactListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DeviceUtils.callCustomerService(activity.context);
        MobclickAgent.onEvent(activity.context, "pageCurrList_btn_contact");
    }
}
