/*
 * Describes one address with city, text, remark, coordinates and several int and time fields, and
 * can be built from an AMap PoiItem or copied through a Parcel. writeToParcel and the Parcel
 * constructor share one field order, which differs from the declaration order, and CREATOR calls
 * that constructor.
 */
package com.norvenia.driver.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

public class CommonAddressBean implements Parcelable {

    private int id;
    private String city;
    private String address;
    /**
     * Boxed Double, so a coordinate can be null; it goes through writeValue and readValue rather
     * than writeDouble, which keeps a null across a Parcel.
     */
    private Double lng;
    private Double lat;
    private int type;
    private String addressremark;
    private int favourite;
    private String last_use_time;
    private long time;

    public CommonAddressBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddressremark() {
        return addressremark;
    }

    public String getCity() {
        return city;
    }

    public int getFavourite() {
        return favourite;
    }

    public int getId() {
        return id;
    }

    public String getLast_use_time() {
        return last_use_time;
    }

    /**
     * Returns the boxed value; unboxing it to double while it is null throws NullPointerException.
     */
    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressremark(String addressremark) {
        this.addressremark = addressremark;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_use_time(String last_use_time) {
        this.last_use_time = last_use_time;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, city, address, addressremark, lng, lat, favourite, type,
        // last_use_time, time; the Parcel constructor must read the same sequence.
        dest.writeInt(this.id);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.addressremark);
        dest.writeValue(this.lng);
        dest.writeValue(this.lat);
        dest.writeInt(this.favourite);
        dest.writeInt(this.type);
        dest.writeString(this.last_use_time);
        dest.writeLong(this.time);
    }

    /**
     * Copies the city name, the title into address, the snippet into addressremark and the point's
     * coordinates; id, type, favourite, last_use_time and time stay at 0 or null. The LatLonPoint
     * is dereferenced with no null check.
     */
    public CommonAddressBean(PoiItem item) {
        city = item.getCityName();
        address = item.getTitle();
        addressremark = item.getSnippet();
        lng = item.getLatLonPoint().getLongitude();
        lat = item.getLatLonPoint().getLatitude();
    }

    protected CommonAddressBean(Parcel in) {
        this.id = in.readInt();
        this.city = in.readString();
        this.address = in.readString();
        this.addressremark = in.readString();
        // Double's class loader is the boot loader; readValue handles a boxed Double without a
        // custom loader, and a written null comes back as null.
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.favourite = in.readInt();
        this.type = in.readInt();
        this.last_use_time = in.readString();
        this.time = in.readLong();
    }

    public static final Parcelable.Creator<CommonAddressBean> CREATOR = new Parcelable.Creator<CommonAddressBean>() {
        @Override
        public CommonAddressBean createFromParcel(Parcel source) {
            return new CommonAddressBean(source);
        }

        @Override
        public CommonAddressBean[] newArray(int size) {
            return new CommonAddressBean[size];
        }
    };


}
