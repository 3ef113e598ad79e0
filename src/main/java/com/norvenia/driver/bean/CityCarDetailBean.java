/*
 * Car options for one city: cityname plus a list of Detail entries, each holding a detailName,
 * cartType and detailId. Unlike the outer class, Detail extends MyEntry and has a CREATOR that
 * rebuilds it from a parcel by passing an empty instance to writeObject.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 一个城市可选的车型。Field names are the JSON keys.
 */
public class CityCarDetailBean {
    private String cityname;
    private ArrayList<Detail> carDetail;

    public CityCarDetailBean() {
    }

    public String getCityname() {
        return cityname;
    }

    /**
     * Returns the list itself, so changes made by a caller show up in this bean; it stays null
     * when nothing sets it.
     */
    public ArrayList<Detail> getCarDetail() {
        return carDetail;
    }

    /**
     * 车型明细：名称、车型类别和明细id
     */
    public static class Detail extends MyEntry {
        private String detailName;
        /**
         * cartType is an int code, while the outer class has no numeric fields.
         */
        private int cartType;
        private int detailId;

        public Detail() {
        }

        public String getDetailName() {
            return detailName;
        }

        public int getCartType() {
            return cartType;
        }

        public int getDetailId() {
            return detailId;
        }

        public static final Parcelable.Creator<Detail> CREATOR = new Parcelable.Creator<Detail>() {
            @Override
            public Detail createFromParcel(Parcel source) {
                Detail dataObject = new Detail();
                writeObject(source, dataObject);
                return dataObject;
            }

            @Override
            public Detail[] newArray(int size) {
                return new Detail[size];
            }
        };
    }
}
