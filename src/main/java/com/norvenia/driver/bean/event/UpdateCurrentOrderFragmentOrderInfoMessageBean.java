/*
 * Carries an order id, an int flag and an arrive count; unlike the other event types here it has
 * setters, so any holder of the instance can change every field after construction.
 */
package com.norvenia.driver.bean.event;

public class UpdateCurrentOrderFragmentOrderInfoMessageBean {
    private String orderId;
    private int orderFlag;
    private int arriveCount;//如果是一对多订单，第几个到达


    public UpdateCurrentOrderFragmentOrderInfoMessageBean(String orderId, int orderFlag, int arriveCount) {
        this.orderId = orderId;
        this.orderFlag = orderFlag;
        this.arriveCount = arriveCount;
    }

    public int getArriveCount() {
        return arriveCount;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Replaces the count given to the constructor; no range check is made, so zero or negative
     * values are stored as passed.
     */
    public void setArriveCount(int arriveCount) {
        this.arriveCount = arriveCount;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
