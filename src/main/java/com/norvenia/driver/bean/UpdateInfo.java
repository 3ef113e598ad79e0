/*
 * Holds the server's version check reply on top of the update library's fields. The getters expose
 * the server's own fields, and the String constructor keeps the raw reply text.
 */
package com.norvenia.driver.bean;

import upgrade.lib.core.UpdateInfo2;

/**
 * 版本更新信息：服务器字段（url、versioncode、versionname、msg、type）由 UpdateConfig 复制到更新库的字段中。
 * type 1 为可选更新，2 为强制更新。
 */
public class UpdateInfo extends UpdateInfo2 {
    private String url;
    private int versioncode;
    private String versionname;
    private String msg;
    private int type;
    /**
     * 服务器返回的原始内容
     */
    private transient String response;

    public UpdateInfo() {
    }

    /**
     * Only the raw text is set here; the server fields keep their defaults (null or 0) until
     * filled elsewhere, and transient keeps response out of serialization.
     */
    public UpdateInfo(String response) {
        this.response = response;
    }

    public String getUrl() {
        return url;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
