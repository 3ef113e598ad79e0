/*
 * Immutable event with a new title and address for the activity tab; either value may be null, as
 * passed in.
 */
package com.norvenia.driver.bean.event;

/**
 * 活动页签更新：新的标题和地址。
 */
public class ActivityTabUpdateEventBean {
    private final String name;
    private final String url;

    public ActivityTabUpdateEventBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
