/*
 * Carries one boolean chosen at construction and read through isShowLeftTitle; without a setter
 * the value cannot change afterwards.
 */
package com.norvenia.driver.bean.event;

public class ShowMainActivityLeftTitleEventBean {
    private boolean showLeftTitle;

    public ShowMainActivityLeftTitleEventBean(boolean showLeftTitle) {
        this.showLeftTitle = showLeftTitle;
    }

    public boolean isShowLeftTitle() {
        return showLeftTitle;
    }
}
