// Stand-in for the AMap navi SDK's AMapLaneInfo: the app only names it as a listener parameter (the
// stand-in engine never sends one).
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
