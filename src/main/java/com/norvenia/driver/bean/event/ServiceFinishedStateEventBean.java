/*
 * Order-status event that adds nothing and forwards its order id to BaseOrderStatusEventBean.
 */
package com.norvenia.driver.bean.event;

public class ServiceFinishedStateEventBean extends BaseOrderStatusEventBean {
    public ServiceFinishedStateEventBean(String orderId) {
        super(orderId);
    }
}
