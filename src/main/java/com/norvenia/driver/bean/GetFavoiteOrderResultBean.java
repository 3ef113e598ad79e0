/*
 * Carries a single int flag for whether an order is a favourite, with a plain getter and setter.
 */
package com.norvenia.driver.bean;

public class GetFavoiteOrderResultBean {
    private int isFavoiteOrder;//是否收藏订单

    public int getIsFavoiteOrder() {
        return isFavoiteOrder;
    }

    public void setIsFavoiteOrder(int isFavoiteOrder) {
        this.isFavoiteOrder = isFavoiteOrder;
    }
}
