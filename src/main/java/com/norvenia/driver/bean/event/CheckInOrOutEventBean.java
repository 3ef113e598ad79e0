/*
 * Carries one int action code, set once in the constructor and returned unchanged by getAction.
 */
package com.norvenia.driver.bean.event;

public class CheckInOrOutEventBean {
    private int action;
    public CheckInOrOutEventBean(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
