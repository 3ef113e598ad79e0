/*
 * One delivery stop: the full address, main and vice address lines, latitude and longitude kept as
 * strings, and stairs_num. No field changes after creation. The CREATOR rebuilds an instance from
 * a parcel by passing an empty one to MyEntry's writeObject.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个收货地（订单的 deliver 列表元素）。Field names are the JSON keys.
 */
public class DeliverInfo extends MyEntry {
    private String deliverAddress;
    private String deliverAddressMain;
    private String deliverAddressVice;
    /**
     * Latitude and longitude stay strings here, so callers have to parse them before any
     * arithmetic.
     */
    private String deliverAddressLat;
    private String deliverAddressLng;
    /**
     * stairs_num is 0 when nothing sets it.
     */
    private int stairs_num;

    public DeliverInfo() {
    }

    public String getDeliverAddress() {
        return deliverAddress;
    }

    public String getDeliverAddressMain() {
        return deliverAddressMain;
    }

    public String getDeliverAddressVice() {
        return deliverAddressVice;
    }

    public String getDeliverAddressLat() {
        return deliverAddressLat;
    }

    public String getDeliverAddressLng() {
        return deliverAddressLng;
    }

    public int getStairs_num() {
        return stairs_num;
    }

    public static final Parcelable.Creator<DeliverInfo> CREATOR = new Parcelable.Creator<DeliverInfo>() {
        @Override
        public DeliverInfo createFromParcel(Parcel source) {
            DeliverInfo dataObject = new DeliverInfo();
            writeObject(source, dataObject);
            return dataObject;
        }

        @Override
        public DeliverInfo[] newArray(int size) {
            return new DeliverInfo[size];
        }
    };
}
