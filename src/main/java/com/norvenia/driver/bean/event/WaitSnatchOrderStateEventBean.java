/*
 * Subclass of BaseOrderStatusEventBean whose constructor only hands the order id upward.
 */
package com.norvenia.driver.bean.event;

public class WaitSnatchOrderStateEventBean extends BaseOrderStatusEventBean {
    public WaitSnatchOrderStateEventBean(String orderId) {
        super(orderId);
    }
}
