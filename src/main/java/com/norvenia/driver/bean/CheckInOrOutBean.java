/*
 * Holds four string values, timestamp, time, agreement_url and is_agree, as a MyEntry subtype with
 * plain accessors; CREATOR rebuilds one from a Parcel by handing a fresh instance to MyEntry's
 * static writeObject helper.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckInOrOutBean extends MyEntry {

    String timestamp;
    String time;
    String agreement_url;
    /**
     * is_agree is kept as a String, not a boolean, so any test of it must compare text; all four
     * fields are package-private, so classes in this package can also read them directly.
     */
    String is_agree;

    public String getAgreement_url() {
        return agreement_url;
    }

    public String getIs_agree() {
        return is_agree;
    }

    public String getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public void setIs_agree(String is_agree) {
        this.is_agree = is_agree;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public static final Parcelable.Creator<CheckInOrOutBean> CREATOR = new Parcelable.Creator<CheckInOrOutBean>() {
        @Override
        public CheckInOrOutBean createFromParcel(Parcel source) {
            CheckInOrOutBean dataObject = new CheckInOrOutBean();
            writeObject(source, dataObject);
            return dataObject;
        }

        @Override
        public CheckInOrOutBean[] newArray(int size) {
            return new CheckInOrOutBean[size];
        }
    };
}
