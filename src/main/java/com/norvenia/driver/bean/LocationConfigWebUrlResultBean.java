/*
 * Getter-only pair; title and url both stay null unless something fills them, so callers check
 * them before loading the page.
 */
package com.norvenia.driver.bean;



/**
 * 定位权限设置说明页的标题和地址。
 */
public class LocationConfigWebUrlResultBean {
    private String title;
    private String url;

    public LocationConfigWebUrlResultBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
