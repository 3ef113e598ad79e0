// Stand-in for the AMap navi SDK's TrafficFacilityInfo: the app only names it as a listener
// parameter (the stand-in engine never sends one).
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
