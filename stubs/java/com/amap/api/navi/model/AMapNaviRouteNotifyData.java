// Stand-in for the AMap navi SDK's AMapNaviRouteNotifyData: the app only names it as a listener parameter (the
// stand-in engine never sends one).
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
