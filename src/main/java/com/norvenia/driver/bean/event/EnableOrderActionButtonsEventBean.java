/*
 * Subclass of BaseOrderStatusEventBean whose constructor only passes the order id to the base
 * class.
 */
package com.norvenia.driver.bean.event;

public class EnableOrderActionButtonsEventBean extends BaseOrderStatusEventBean {
    public EnableOrderActionButtonsEventBean(String orderId) {
        super(orderId);
    }
}
