/*
 * Immutable base for order events; subclasses pass the order id up through the constructor.
 */
package com.norvenia.driver.bean.event;

/**
 * 订单状态变化事件的基类，携带订单号。
 */
public class BaseOrderStatusEventBean {
    private final String orderId;

    public BaseOrderStatusEventBean(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
