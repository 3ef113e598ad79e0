/*
 * Holds one row of six values with a plain getter and setter for each field and no other logic.
 * Five of the values are text and statuskey is an int, so an unset statuskey reads as 0 and unset
 * strings read as null.
 */
package com.norvenia.driver.bean;

public class Feedback2ListItemBean {

    private String orderid;
    private String fbtype;
    private String content;
    private String time;
    private String status;
    private int statuskey;

    public String getContent() {
        return content;
    }

    public String getFbtype() {
        return fbtype;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getStatus() {
        return status;
    }

    public int getStatuskey() {
        return statuskey;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFbtype(String fbtype) {
        this.fbtype = fbtype;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatuskey(int statuskey) {
        this.statuskey = statuskey;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
