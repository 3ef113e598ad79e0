// Stand-in for the AMap search SDK's RideRouteResult: the app only names it as a listener parameter
// (ride routes are never asked for).
package com.amap.api.services.route;

public class RideRouteResult {
}
