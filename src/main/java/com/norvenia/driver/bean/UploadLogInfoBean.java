/*
 * Keeps the last upload time as a long timestamp and as preformatted text; the two are set
 * separately and nothing keeps them in step.
 */
package com.norvenia.driver.bean;

/**
 * 记录上传日志的信息，包含上次上传的时间戳，上次上传日期的格式化字符串
 */
public class UploadLogInfoBean {
    /**
     * 上次上传日志的时间戳
     */
    private long lastUploadLocationTime;
    /**
     * 上次上传日志的时间
     */
    private String lastUploadLocationTimeStr;

    public long getLastUploadLocationTime() {
        return lastUploadLocationTime;
    }

    public String getLastUploadLocationTimeStr() {
        return lastUploadLocationTimeStr;
    }

    /**
     * Until set, the timestamp reads 0 and the text reads null.
     */
    public void setLastUploadLocationTime(long lastUploadLocationTime) {
        this.lastUploadLocationTime = lastUploadLocationTime;
    }

    public void setLastUploadLocationTimeStr(String lastUploadLocationTimeStr) {
        this.lastUploadLocationTimeStr = lastUploadLocationTimeStr;
    }
}
