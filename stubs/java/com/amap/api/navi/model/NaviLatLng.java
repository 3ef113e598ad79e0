// Stand-in for the AMap navi SDK's NaviLatLng: a parcelable latitude/longitude pair in AMap
// coordinates.
package com.amap.api.navi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NaviLatLng implements Parcelable {
    /**
     * Both coordinates are final, so a point cannot be changed once made; the SDK's class also has
     * setters.
     */
    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<NaviLatLng> CREATOR = new NaviLatLngCreator();

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
