// Stand-in for the AMap search SDK's BusRouteResult: the app only names it as a listener parameter
// (bus routes are never asked for).
package com.amap.api.services.route;

public class BusRouteResult {
}
