/*
 * Subclass of BaseOrderStatusEventBean with no members of its own beyond the forwarding
 * constructor.
 */
package com.norvenia.driver.bean.event;

public class LevaeShipShowPopUpWidowBean extends BaseOrderStatusEventBean {

    public LevaeShipShowPopUpWidowBean(String orderId) {
        super(orderId);
    }
}
