/*
 * Subclass of BaseOrderStatusEventBean whose constructor only passes the order id upward.
 */
package com.norvenia.driver.bean.event;

public class DisableOrderActionButtonsEventBean extends BaseOrderStatusEventBean {
    public DisableOrderActionButtonsEventBean(String orderId) {
        super(orderId);
    }
}
