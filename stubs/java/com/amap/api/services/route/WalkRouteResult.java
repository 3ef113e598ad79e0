// Stand-in for the AMap search SDK's WalkRouteResult: the app only names it as a listener parameter
// (walk routes are never asked for).
package com.amap.api.services.route;

public class WalkRouteResult {
}
