/*
 * Selectable vehicle tag made of a name and a checked flag; only checked can change after
 * construction. The CREATOR rebuilds an instance from a parcel by creating an empty one and
 * passing it with the parcel to MyEntry's writeObject.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可选择的车辆标签
 */
public class CarTagItemBean extends MyEntry {
    private String name;
    private boolean checked;

    /**
     * No-arg constructor that the CREATOR calls; it leaves name null and checked false.
     */
    public CarTagItemBean() {
    }

    public CarTagItemBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static final Parcelable.Creator<CarTagItemBean> CREATOR = new Parcelable.Creator<CarTagItemBean>() {
        @Override
        public CarTagItemBean createFromParcel(Parcel source) {
            CarTagItemBean dataObject = new CarTagItemBean();
            writeObject(source, dataObject);
            return dataObject;
        }

        @Override
        public CarTagItemBean[] newArray(int size) {
            return new CarTagItemBean[size];
        }
    };
}
