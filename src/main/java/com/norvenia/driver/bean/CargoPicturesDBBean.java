/*
 * Stores one picture record per row of the CargoPicturesDBBean table through ActiveAndroid, with
 * columns for order id, path, file hash code and upload count. The same four fields can also
 * travel through a Parcel: writeToParcel and the Parcel constructor must use one order, and
 * CREATOR calls that constructor.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * sqlite Bean
 */
@Table(name = "CargoPicturesDBBean")
public class CargoPicturesDBBean extends Model implements Cloneable, Parcelable {
    //订单号
    @Column(name = "order_id")
    private String orderId;
    //图片地址
    @Column(name = "path")
    private String path;
    //hashCode
    @Column(name = "file_hash_code")
    private String fileHashCode;
    //次数
    @Column(name = "upload_times")
    private int uploadTimes;

    /**
     * ActiveAndroid builds rows through a no-argument constructor when loading them, so this one
     * must stay.
     */
    public CargoPicturesDBBean() {
    }

    public String getFileHashCode() {
        return fileHashCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPath() {
        return path;
    }

    public int getUploadTimes() {
        return uploadTimes;
    }

    public void setFileHashCode(String fileHashCode) {
        this.fileHashCode = fileHashCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUploadTimes(int uploadTimes) {
        this.uploadTimes = uploadTimes;
    }

    /**
     * Reads in the order writeToParcel writes: orderId, path, fileHashCode, uploadTimes; changing
     * one side alone shifts every later value.
     */
    protected CargoPicturesDBBean(Parcel in) {
        orderId = in.readString();
        path = in.readString();
        fileHashCode = in.readString();
        uploadTimes = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.path);
        dest.writeString(this.fileHashCode);
        dest.writeInt(this.uploadTimes);
    }


    public static final Parcelable.Creator<CargoPicturesDBBean> CREATOR = new Parcelable.Creator<CargoPicturesDBBean>() {
        @Override
        public CargoPicturesDBBean createFromParcel(Parcel source) {
            return new CargoPicturesDBBean(source);
        }

        @Override
        public CargoPicturesDBBean[] newArray(int size) {
            return new CargoPicturesDBBean[size];
        }
    };

    /**
     * Sets all four columns at once; this constructor writes nothing to the database.
     */
    public CargoPicturesDBBean(String orderId, String path, String fileHashCode, int uploadTimes) {
        this.orderId = orderId;
        this.path = path;
        this.fileHashCode = fileHashCode;
        this.uploadTimes = uploadTimes;
    }
}
