/*
 * Order-status event whose constructor just forwards the order id to the base class.
 */
package com.norvenia.driver.bean.event;

public class UpdateOrderStateInfoTextEventBean extends BaseOrderStatusEventBean {
    public UpdateOrderStateInfoTextEventBean(String orderId) {
        super(orderId);
    }
}
