// Stand-in helper for the AMap location SDK: receives the platform GPS provider's fixes for one
// run of the client.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class GpsFixListener implements LocationListener {
    final AMapLocationClient client;

    GpsFixListener(AMapLocationClient client) {
        this.client = client;
    }

    @Override
    public void onLocationChanged(Location location) {
        client.onFix(location, this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
