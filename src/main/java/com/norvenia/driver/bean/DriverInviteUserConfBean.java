/*
 * Read-only holder for the invite banner's title, desc, url and imgUrl; each stays null unless
 * filled from JSON, since the class has no setters.
 */
package com.norvenia.driver.bean;



/**
 * 邀请活动的横幅配置。Field names are the JSON keys.
 */
public class DriverInviteUserConfBean {
    private String title;
    private String desc;
    private String url;
    private String imgUrl;

    public DriverInviteUserConfBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
