/*
 * Wraps one OrderInfoPushBean as an event payload; the reference is set in the constructor and
 * read through a single getter, with no setter.
 */
package com.norvenia.driver.bean.event;

import com.norvenia.driver.bean.OrderInfoPushBean;

public class AvailableOrderUpdateEventBean {
    private OrderInfoPushBean orderInfoPushBean;
    public AvailableOrderUpdateEventBean(OrderInfoPushBean orderInfoPushBean) {
        this.orderInfoPushBean = orderInfoPushBean;
    }

    public OrderInfoPushBean getOrderInfoPushBean() {
        return orderInfoPushBean;
    }
}
