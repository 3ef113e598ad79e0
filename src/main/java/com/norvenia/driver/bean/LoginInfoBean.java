/*
 * Holds login details (an id, a tag, a time, a session id and a check-in status) as a MyEntry
 * subclass with plain accessors. Its Parcelable creator builds an empty bean and passes it,
 * together with the source parcel, to MyEntry.writeObject, so no field declared here is read from
 * the parcel directly.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @className LoginInfoBean
 * @desc 登录信息bean类
 */

public class LoginInfoBean extends MyEntry {

    private String id;
    private String tag;
    private long time;
    private String session_id;
    private int checkInStat;

    public int getCheckInStat() {
        return checkInStat;
    }

    public void setCheckInStat(int checkInStat) {
        this.checkInStat = checkInStat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    /**
     * Required by Parcelable: createFromParcel returns a new bean on each call, and newArray only
     * allocates an empty array.
     */
    public static final Parcelable.Creator<LoginInfoBean> CREATOR = new Parcelable.Creator<LoginInfoBean>() {
        @Override
        public LoginInfoBean createFromParcel(Parcel source) {
            LoginInfoBean object = new LoginInfoBean();
            MyEntry.writeObject(source, object);
            return object;
        }

        @Override
        public LoginInfoBean[] newArray(int size) {
            return new LoginInfoBean[size];
        }
    };
}
