/*
 * Stores one grouped configuration entry as an ActiveAndroid Model row in the GroupConfig table
 * and also lets it be passed between components as a Parcelable. Region and attribute are filled
 * from ConfigKey objects, while value is a free string. Parceling writes and reads region,
 * attribute and value in that fixed order, and nothing from the Model base class goes into the
 * parcel.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ConfigKey;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 分组配置信息
 */
@Table(name = "GroupConfig")
public class GroupConfig extends Model implements Parcelable {
    /**
     * Unique and not null in the table, so saving a second GroupConfig with a region already
     * stored breaks the constraint. Attribute plays no part in the uniqueness.
     */
    @Column(name = "region", unique = true, notNull = true)  //分组
    String region;
    @Column(name = "attribute", notNull = true)   //属性
    String attribute;
    @Column(name = "value")                   //值
    String value;

    /**
     * Reads the three strings in the order writeToParcel writes them into a fresh instance from
     * the no-argument constructor, so the copy carries none of the Model base state of the
     * original.
     */
    public static android.os.Parcelable.Creator<GroupConfig> CREATOR = new android.os.Parcelable.Creator<GroupConfig>() {
        @Override
        public GroupConfig createFromParcel(Parcel source) {
            GroupConfig conf = new GroupConfig();
            conf.region = source.readString();
            conf.attribute = source.readString();
            conf.value = source.readString();
            return conf;
        }

        @Override
        public GroupConfig[] newArray(int size) {
            return new GroupConfig[size];
        }
    };

    public String getAttribute() {
        return attribute;
    }

    public String getRegion() {
        return region;
    }

    public String getValue() {
        return value;
    }

    /**
     * Takes the key's getValue() string, while setRegion takes getName(). Passing a null key
     * throws NullPointerException.
     */
    public void setAttribute(ConfigKey name) {
        this.attribute = name.getValue();
    }

    public void setRegion(ConfigKey ket) {
        this.region = ket.getName();
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.region);
        dest.writeString(this.attribute);
        dest.writeString(this.value);
    }
}
