/*
 * Plain holder for an int expired value and a telX string, with one getter and setter each and no
 * Parcel support.
 */
package com.norvenia.driver.bean;

public class CallNumberResultBean {

    private int expired;
    private String telX;

    public int getExpired() {
        return expired;
    }

    public String getTelX() {
        return telX;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setTelX(String telX) {
        this.telX = telX;
    }
}
