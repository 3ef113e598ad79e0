/*
 * Carries six text values with plain getters and setters, and builds instances from a Parcel
 * through MyEntry. Every field is a String, including isNew and shareFlag, so any yes-or-no
 * reading of those two is left to the caller. The fields have package access, so other classes in
 * this package can reach them without the accessors.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverInfoCenterWapInfoBean extends MyEntry{
    String title;
    String subtitle;
    String url;
    String isNew;
    String imgUrl;
    String shareFlag;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getShareFlag() {
        return shareFlag;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static final Parcelable.Creator<DriverInfoCenterWapInfoBean> CREATOR = new Parcelable.Creator<DriverInfoCenterWapInfoBean>() {

        // 实现从source中创建出类的实例的功能

        @Override
        public DriverInfoCenterWapInfoBean createFromParcel(Parcel source) {
            DriverInfoCenterWapInfoBean item = new DriverInfoCenterWapInfoBean();
            // The fresh instance and the Parcel are handed to MyEntry.writeObject, so how each
            // field is read is decided there rather than in this class.
            MyEntry.writeObject(source, item);
            return item;
        }

        // 创建一个类型为T，长度为size的数组
        @Override
        public DriverInfoCenterWapInfoBean[] newArray(int size) {
            return new DriverInfoCenterWapInfoBean[size];
        }

    };
}
