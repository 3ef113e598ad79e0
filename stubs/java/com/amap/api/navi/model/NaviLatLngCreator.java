// Stand-in helper for the AMap navi SDK: rebuilds a NaviLatLng from a parcel.
package com.amap.api.navi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NaviLatLngCreator implements Parcelable.Creator<NaviLatLng> {
    @Override
    public NaviLatLng createFromParcel(Parcel source) {
        return new NaviLatLng(source.readDouble(), source.readDouble());
    }

    @Override
    public NaviLatLng[] newArray(int size) {
        return new NaviLatLng[size];
    }
}
