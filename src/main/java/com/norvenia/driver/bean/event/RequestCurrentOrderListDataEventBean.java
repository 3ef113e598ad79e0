/*
 * Carries one order number string, fixed at construction, with a getter and no setter.
 */
package com.norvenia.driver.bean.event;

public class RequestCurrentOrderListDataEventBean {
    private String orderNum;

    public RequestCurrentOrderListDataEventBean(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
