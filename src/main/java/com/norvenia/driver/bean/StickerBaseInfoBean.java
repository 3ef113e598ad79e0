/*
 * Holds a sticker's id, image address and rules text as mutable fields with plain getters and
 * setters.
 */
package com.norvenia.driver.bean;

/**
 * 贴纸基础信息
 */
public class StickerBaseInfoBean {
    /**
     * 贴纸id
     */
    private int sid;

    /**
     * 贴纸url
     */
    private String strckerUrl;

    /**
     * 贴纸规则说明
     */
    private String rulesDesc;

    public String getRulesDesc() {
        return rulesDesc;
    }

    public int getSid() {
        return sid;
    }

    /**
     * The accessors keep the field's spelling strckerUrl, so any code that matches this field by
     * name must use that spelling.
     */
    public String getStrckerUrl() {
        return strckerUrl;
    }

    public void setRulesDesc(String rulesDesc) {
        this.rulesDesc = rulesDesc;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setStrckerUrl(String strckerUrl) {
        this.strckerUrl = strckerUrl;
    }
}
