/*
 * Wraps one integer flag with a getter and setter; if never set, it reads 0.
 */
package com.norvenia.driver.bean;

public class ResultOrderFlagBean {
    private int orderflag;

    public int getOrderflag() {
        return orderflag;
    }

    public void setOrderflag(int orderflag) {
        this.orderflag = orderflag;
    }
}
