/*
 * Subclass of BaseOrderStatusEventBean that adds nothing and passes its order id upward.
 */
package com.norvenia.driver.bean.event;

public class LeaveReceiptStateEventBean extends BaseOrderStatusEventBean {
    public LeaveReceiptStateEventBean(String orderId) {
        super(orderId);
    }
}
