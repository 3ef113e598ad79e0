// Stand-in helper for the AMap search SDK: hands a reverse-geocode result to the listener.
package com.amap.api.services.geocoder;

final class RegeocodeDelivery implements Runnable {
    final GeocodeSearch search;
    final RegeocodeResult result;
    final int code;

    RegeocodeDelivery(GeocodeSearch search, RegeocodeResult result, int code) {
        this.search = search;
        this.result = result;
        this.code = code;
    }

    @Override
    public void run() {
        search.deliver(result, code);
    }
}
