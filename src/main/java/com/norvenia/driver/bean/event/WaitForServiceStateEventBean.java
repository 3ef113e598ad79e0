/*
 * Order-status event that only passes its order id to BaseOrderStatusEventBean.
 */
package com.norvenia.driver.bean.event;

public class WaitForServiceStateEventBean extends BaseOrderStatusEventBean {
    public WaitForServiceStateEventBean(String orderId) {
        super(orderId);
    }
}
