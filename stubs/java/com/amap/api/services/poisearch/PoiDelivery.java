// Stand-in helper for the AMap search SDK: hands a POI search result to the listener.
package com.amap.api.services.poisearch;

final class PoiDelivery implements Runnable {
    final PoiSearch search;
    final PoiResult result;
    final int code;

    PoiDelivery(PoiSearch search, PoiResult result, int code) {
        this.search = search;
        this.result = result;
        this.code = code;
    }

    @Override
    public void run() {
        search.deliver(result, code);
    }
}
