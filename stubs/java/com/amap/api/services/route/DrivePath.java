// Stand-in for the AMap search SDK's DrivePath: a drive path with the points it runs through
// (start, passed-by points, target), which the route overlay draws.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DrivePath extends Path {
    private final List<LatLonPoint> polyline;

    public DrivePath(float distance, long duration, List<LatLonPoint> polyline) {
        super(distance, duration);
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
