/*
 * Subclass of BaseOrderStatusEventBean that adds nothing and passes its order id upward.
 */
package com.norvenia.driver.bean.event;

public class TakePhotoOrderStateEventBean extends BaseOrderStatusEventBean  {
    public TakePhotoOrderStateEventBean(String orderId) {
        super(orderId);
    }
}
