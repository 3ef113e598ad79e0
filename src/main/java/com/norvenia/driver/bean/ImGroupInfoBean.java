/*
 * Holds a single gid string, with a getter and no setter.
 */
package com.norvenia.driver.bean;



/**
 * IM 群组信息，gid 为群号。
 */
public class ImGroupInfoBean {
    private String gid;

    public ImGroupInfoBean() {
    }

    public String getGid() {
        return gid;
    }
}
