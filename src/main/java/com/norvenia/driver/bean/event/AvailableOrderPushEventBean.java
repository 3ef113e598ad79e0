/*
 * Carries an order id and a boolean flag, both fixed at construction and read back through
 * getters, with no setters.
 */
package com.norvenia.driver.bean.event;

public class AvailableOrderPushEventBean {
    private String orderId;
    /**
     * Set from the constructor's second argument and returned by isAssigningOrder.
     */
    private boolean assigningOrder;
    public AvailableOrderPushEventBean(String orderId,boolean assigningOrder) {
        this.orderId = orderId;
        this.assigningOrder = assigningOrder;
    }

    public boolean isAssigningOrder() {
        return assigningOrder;
    }

    public String getOrderId() {
        return orderId;
    }
}
