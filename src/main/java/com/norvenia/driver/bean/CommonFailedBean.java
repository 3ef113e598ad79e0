/*
 * Holds a message, int ret, status and checkInStat values, a token, a success string and a picture
 * string as a MyEntry subtype with plain accessors; CREATOR rebuilds one from a Parcel through
 * MyEntry's static writeObject helper.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonFailedBean extends MyEntry {

    String message;
    /**
     * The three int fields default to 0 when never set, so 0 cannot be told apart from an absent
     * value.
     */
    int ret;
    int status;
    String token;
    int checkInStat;
    /**
     * success is a String, not a boolean; any check on it must compare text.
     */
    String success;
    String picture;

    public int getCheckInStat() {
        return checkInStat;
    }

    public String getMessage() {
        return message;
    }

    public String getPicture() {
        return picture;
    }

    public int getRet() {
        return ret;
    }

    public int getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public void setCheckInStat(int checkInStat) {
        this.checkInStat = checkInStat;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static final Parcelable.Creator<CommonFailedBean> CREATOR = new Parcelable.Creator<CommonFailedBean>() {
        @Override
        public CommonFailedBean createFromParcel(Parcel source) {
            // The instance starts with default values and holds only what writeObject sets.
            CommonFailedBean dataObject = new CommonFailedBean();
            writeObject(source, dataObject);
            return dataObject;
        }

        @Override
        public CommonFailedBean[] newArray(int size) {
            return new CommonFailedBean[size];
        }
    };
}
