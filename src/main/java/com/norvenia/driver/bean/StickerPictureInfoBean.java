/*
 * Holds one sticker picture's id, local path, file hash and upload count as mutable fields with no
 * logic.
 */
package com.norvenia.driver.bean;

/**
 * 贴纸图片相关数据
 */
public class StickerPictureInfoBean {
    /**
     * The id is a String here but an int in StickerBaseInfoBean, so moving between the two needs a
     * conversion.
     */
    private String sid;
    private String path;
    private String fileHashCode;
    /**
     * Starts at 0 and changes only through setUploadTimes; nothing here increments it.
     */
    private int uploadTimes;

    public String getFileHashCode() {
        return fileHashCode;
    }

    public String getPath() {
        return path;
    }

    public String getSid() {
        return sid;
    }

    public int getUploadTimes() {
        return uploadTimes;
    }

    public void setFileHashCode(String fileHashCode) {
        this.fileHashCode = fileHashCode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUploadTimes(int uploadTimes) {
        this.uploadTimes = uploadTimes;
    }
}
