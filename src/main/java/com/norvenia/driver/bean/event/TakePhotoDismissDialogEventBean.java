/*
 * Order-status event whose constructor only hands the order id to BaseOrderStatusEventBean.
 */
package com.norvenia.driver.bean.event;

public class TakePhotoDismissDialogEventBean extends BaseOrderStatusEventBean {
    public TakePhotoDismissDialogEventBean(String orderId) {
        super(orderId);
    }
}
