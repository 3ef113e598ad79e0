/*
 * Keeps two lists of ArrivePickUpTime entries, one for pickups and one for deliveries, and is
 * rebuilt from a Parcel through a MyEntry helper.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 时间信息封装
 */
public class TimeInfoBean extends MyEntry {
    /**
     * Both lists start empty rather than null, so the getters return a usable list unless a setter
     * has replaced it with null.
     */
    ArrayList<ArrivePickUpTime> PickupTimes=new ArrayList<>();
    ArrayList<ArrivePickUpTime> deliverTimes=new ArrayList<>();

    public ArrayList<ArrivePickUpTime> getDeliverTimes() {
        return deliverTimes;
    }

    public ArrayList<ArrivePickUpTime> getPickupTimes() {
        return PickupTimes;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setDeliverTimes(ArrayList<ArrivePickUpTime> deliverTimes) {
        this.deliverTimes = deliverTimes;
    }

    public void setPickupTimes(ArrayList<ArrivePickUpTime> pickupTimes) {
        PickupTimes = pickupTimes;
    }

    /**
     * createFromParcel makes an empty instance, hands it and the parcel to MyEntry.writeObject,
     * and returns that same instance.
     */
    public static final Parcelable.Creator<TimeInfoBean> CREATOR = new Parcelable.Creator<TimeInfoBean>() {
        @Override
        public TimeInfoBean createFromParcel(Parcel source) {
            TimeInfoBean book = new TimeInfoBean();
            MyEntry.writeObject(source, book);
            return book;
        }

        @Override
        public TimeInfoBean[] newArray(int size) {
            return new TimeInfoBean[size];
        }
    };
}
