/*
 * Holds no data; its only member is an explicit no-argument constructor with an empty body.
 */
package com.norvenia.driver.bean.event;

public class ShowAndReflashCurrentOrderListEventBean {
    public ShowAndReflashCurrentOrderListEventBean() {
    }
}
