/*
 * Holds the url returned after a cargo picture upload; the class has no setter.
 */
package com.norvenia.driver.bean;



/**
 * 货物照片上传结果：保存后的地址。
 */
public class CargoPictureUploadResultBean {
    private String url;

    public CargoPictureUploadResultBean() {
    }

    public String getUrl() {
        return url;
    }
}
