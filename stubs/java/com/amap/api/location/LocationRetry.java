// Stand-in helper for the AMap location SDK: a running client's next attempt after a failed one.
package com.amap.api.location;

final class LocationRetry implements Runnable {
    final AMapLocationClient client;

    LocationRetry(AMapLocationClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.requestFixes(false);
    }
}
