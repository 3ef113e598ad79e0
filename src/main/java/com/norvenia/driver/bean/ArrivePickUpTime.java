/*
 * Holds two long values, an arrive time and a leave time, as a MyEntry subtype with plain
 * accessors; CREATOR rebuilds an instance from a Parcel through MyEntry's static writeObject
 * helper.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ArrivePickUpTime extends MyEntry {

    /**
     * Both fields are primitive longs, so an instance whose values were never set reports 0 for
     * each.
     */
    long arriveTime;
    long leaveTime;

    public long getArriveTime() {
        return arriveTime;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }


    public static final Parcelable.Creator<ArrivePickUpTime> CREATOR = new Parcelable.Creator<ArrivePickUpTime>() {
        @Override
        public ArrivePickUpTime createFromParcel(Parcel source) {
            ArrivePickUpTime dataObject = new ArrivePickUpTime();
            writeObject(source, dataObject);
            return dataObject;
        }

        @Override
        public ArrivePickUpTime[] newArray(int size) {
            return new ArrivePickUpTime[size];
        }
    };


}
