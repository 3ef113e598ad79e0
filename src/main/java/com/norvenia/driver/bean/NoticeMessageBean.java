/*
 * Getter-only holder of a notice's title and content; either stays null when nothing sets it.
 */
package com.norvenia.driver.bean;



/**
 * 公告消息。
 */
public class NoticeMessageBean {
    private String title;
    private String content;

    public NoticeMessageBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
