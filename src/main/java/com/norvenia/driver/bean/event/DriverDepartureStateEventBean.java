/*
 * Order-status event that adds nothing and hands its order id to BaseOrderStatusEventBean.
 */
package com.norvenia.driver.bean.event;

public class DriverDepartureStateEventBean extends BaseOrderStatusEventBean {
    public DriverDepartureStateEventBean(String orderId) {
        super(orderId);
    }
}
