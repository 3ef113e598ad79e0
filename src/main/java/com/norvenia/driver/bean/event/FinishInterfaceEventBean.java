/*
 * Pairs an interface name string with an order id; both are set once in the constructor and have
 * no setters, so an instance cannot change after creation.
 */
package com.norvenia.driver.bean.event;

public class FinishInterfaceEventBean {
    private String interfaceName;
    private String orderId;
    public FinishInterfaceEventBean(String interfaceName, String orderId) {
        this.interfaceName = interfaceName;
        this.orderId = orderId;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getOrderId() {
        return orderId;
    }
}
