// Stand-in helper for the AMap location SDK: hands a fix (or an error) to the client on the main
// looper.
package com.amap.api.location;

import android.location.Location;

final class LocationDelivery implements Runnable {
    final AMapLocationClient client;
    final Location fix;
    final GpsFixListener source;

    /** source is null for an error */
    LocationDelivery(AMapLocationClient client, Location fix, GpsFixListener source) {
        this.client = client;
        this.fix = fix;
        this.source = source;
    }

    @Override
    public void run() {
        if (source == null) {
            client.onError((AMapLocation) fix);
        } else {
            client.onFix(fix, source);
        }
    }
}
