/*
 * Order-status event whose constructor just forwards the order id to BaseOrderStatusEventBean.
 */
package com.norvenia.driver.bean.event;

public class HandlePayOrderEventBean extends BaseOrderStatusEventBean {
    public HandlePayOrderEventBean(String orderId) {
        super(orderId);
    }
}
