// Stand-in for the AMap navi SDK's AMapCalcRouteResult: the outcome of a route calculation; the app only
// names it as a listener parameter (the code and route ids go to the int-based callbacks).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
