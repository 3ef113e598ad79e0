package com.norvenia.driver.controller.activity;

import com.norvenia.driver.bean.OrderInfoBean;

import app.order.state.OrderStateContext;

/**
 * Keeps OrderFlowDetailsActivity on the order object that the server's last answer produced; the
 * state event that follows re-renders the screen.
 */
class OrderFlowOrderListener implements OrderStateContext.OrderListener {
    final OrderFlowDetailsActivity activity;

    OrderFlowOrderListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderChanged(OrderInfoBean newOrder) {
        if (newOrder != null) {
            activity.orderInfo = newOrder;
        }
    }
}
