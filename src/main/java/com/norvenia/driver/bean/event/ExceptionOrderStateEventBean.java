/*
 * Order-status event holding only an order id, which the constructor hands to
 * BaseOrderStatusEventBean.
 */
package com.norvenia.driver.bean.event;

/**
 * 异常订单状态变更bean
 */

public class ExceptionOrderStateEventBean extends BaseOrderStatusEventBean {
    public ExceptionOrderStateEventBean(String orderId) {
        super(orderId);
    }
}
