/*
 * Order-status event that adds nothing and forwards its order id to the base class.
 */
package com.norvenia.driver.bean.event;

public class WaitSnatchResultStateEventBean extends BaseOrderStatusEventBean {
    public WaitSnatchResultStateEventBean(String orderId) {
        super(orderId);
    }
}
