/*
 * Subclass of BaseOrderStatusEventBean with no members beyond the forwarding constructor.
 */
package com.norvenia.driver.bean.event;

public class WaitDriverResponseStateEventBean extends BaseOrderStatusEventBean {
    public WaitDriverResponseStateEventBean(String orderId) {
        super(orderId);
    }
}
