/*
 * Read-only holder of one home tab; both getters return null unless the fields were filled.
 */
package com.norvenia.driver.bean;



/**
 * 首页页签信息（名称和地址）。
 */
public class TabInfoBean {
    private String name;
    private String url;

    public TabInfoBean() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
