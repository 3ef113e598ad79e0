/*
 * Carries a single order id string, set at construction and available only through its getter.
 */
package com.norvenia.driver.bean.event;

public class OrderChangeSuccessEventBean {
    private String orderId;

    public OrderChangeSuccessEventBean(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
