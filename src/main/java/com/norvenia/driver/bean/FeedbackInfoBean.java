/*
 * Groups a map of String pairs, types, with a list of InfoBean rows, each row holding the same six
 * fields as Feedback2ListItemBean. The getters return the stored map and list themselves, so a
 * caller that edits them changes the bean.
 */
package com.norvenia.driver.bean;

import java.util.HashMap;
import java.util.List;

public class FeedbackInfoBean {

    /**
     * Declared as HashMap rather than Map, so setTypes accepts only a HashMap or a subclass, and
     * iterating it gives no defined key order.
     */
    private HashMap<String,String> types;
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public HashMap<String, String> getTypes() {
        return types;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public void setTypes(HashMap<String, String> types) {
        this.types = types;
    }

    /**
     * Static nested class, so rows can be created on their own; like the outer class it has only
     * accessors and no Parcelable support.
     */
    public static class InfoBean {

        private String orderid;
        private String fbtype;
        private String content;
        private String time;
        private String status;
        private int statuskey;

        public String getContent() {
            return content;
        }

        public String getFbtype() {
            return fbtype;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getStatus() {
            return status;
        }

        public int getStatuskey() {
            return statuskey;
        }

        public String getTime() {
            return time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFbtype(String fbtype) {
            this.fbtype = fbtype;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatuskey(int statuskey) {
            this.statuskey = statuskey;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
