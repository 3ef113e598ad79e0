/*
 * Carries one int count, stored by the constructor and returned unchanged by getCount.
 */
package com.norvenia.driver.bean.event;

public class MessageCountEventBean {
    private int count;

    public MessageCountEventBean(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
