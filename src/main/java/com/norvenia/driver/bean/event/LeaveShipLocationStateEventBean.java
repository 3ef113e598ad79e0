/*
 * Order-status event whose constructor only hands the order id to the base class.
 */
package com.norvenia.driver.bean.event;

public class LeaveShipLocationStateEventBean extends BaseOrderStatusEventBean {
    public LeaveShipLocationStateEventBean(String orderId) {
        super(orderId);
    }
}
