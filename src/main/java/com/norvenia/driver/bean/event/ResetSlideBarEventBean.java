/*
 * Subclass of BaseOrderStatusEventBean whose constructor only passes the order id upward.
 */
package com.norvenia.driver.bean.event;

public class ResetSlideBarEventBean extends BaseOrderStatusEventBean {
    public ResetSlideBarEventBean(String orderId) {
        super(orderId);
    }
}
