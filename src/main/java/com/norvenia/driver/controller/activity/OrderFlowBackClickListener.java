/*
 * Back button on the order flow screen. In order, it posts a RequestCurrentOrderListDataEventBean
 * with a null argument on the default EventBus, calls sendOrderUpdateEvent, then finishes the
 * activity, so both go out before the screen closes.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.bean.event.RequestCurrentOrderListDataEventBean;

class OrderFlowBackClickListener implements View.OnClickListener {

    final OrderFlowDetailsActivity activity;

    OrderFlowBackClickListener(OrderFlowDetailsActivity detailsActivity){
        activity=detailsActivity;
    }

    @Override
    public void onClick(View v) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RequestCurrentOrderListDataEventBean(null));
        activity.sendOrderUpdateEvent();
        activity.finish();
    }
}
