/*
 * Order-status event whose constructor just hands the order id to the base class.
 */
package com.norvenia.driver.bean.event;

public class ReacheDeliveryLocationStateEventBean extends BaseOrderStatusEventBean {
    public ReacheDeliveryLocationStateEventBean(String orderId) {
        super(orderId);
    }
}
