/*
 * Order-status event whose constructor only forwards the order id to BaseOrderStatusEventBean.
 */
package com.norvenia.driver.bean.event;

public class CancelOrderStateEventBean extends BaseOrderStatusEventBean {
    public CancelOrderStateEventBean(String orderId) {
        super(orderId);
    }
}
