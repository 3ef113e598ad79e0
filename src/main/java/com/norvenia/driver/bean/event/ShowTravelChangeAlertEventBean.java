/*
 * Marks the event type only, adding nothing beyond the order id.
 */
package com.norvenia.driver.bean.event;

/**
 * 提示行程变更（再次出发）的事件。
 */
public class ShowTravelChangeAlertEventBean extends BaseOrderStatusEventBean {
    public ShowTravelChangeAlertEventBean(String orderId) {
        super(orderId);
    }
}
