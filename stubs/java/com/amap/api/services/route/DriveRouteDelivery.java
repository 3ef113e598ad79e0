// Stand-in helper for the AMap search SDK: hands a drive route result to the listener.
package com.amap.api.services.route;

final class DriveRouteDelivery implements Runnable {
    final RouteSearch search;
    final DriveRouteResult result;
    final int code;

    DriveRouteDelivery(RouteSearch search, DriveRouteResult result, int code) {
        this.search = search;
        this.result = result;
        this.code = code;
    }

    @Override
    public void run() {
        search.deliver(result, code);
    }
}
