/*
 * Order-status event whose constructor only forwards the order id to BaseOrderStatusEventBean.
 */
package com.norvenia.driver.bean.event;

/**
 * 订单完成状态bean
 */
public class OrderFinishStateEventBean extends BaseOrderStatusEventBean {
    public OrderFinishStateEventBean(String orderId) {
        super(orderId);
    }
}
