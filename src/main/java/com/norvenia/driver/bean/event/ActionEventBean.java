/*
 * Wraps one Android Message as an event object; the constructor stores the reference as given and
 * only a getter exposes it.
 */
package com.norvenia.driver.bean.event;

import android.os.Message;

/**
 * 事件bean
 *
 */

public class ActionEventBean {
    private Message message;

    public ActionEventBean(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
