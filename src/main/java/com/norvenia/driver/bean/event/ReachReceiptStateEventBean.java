/*
 * Subclass of BaseOrderStatusEventBean that adds nothing and passes its order id upward.
 */
package com.norvenia.driver.bean.event;

public class ReachReceiptStateEventBean extends BaseOrderStatusEventBean {
    public ReachReceiptStateEventBean(String orderId) {
        super(orderId);
    }
}
