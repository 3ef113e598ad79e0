// Stand-in for the AMap location SDK's CoordinateConverter: the straight-line distance between
// two points.
package com.amap.api.location;

import com.amap.api.services.core.PlaceBook;

public class CoordinateConverter {
    /** great-circle distance in metres */
    public static float calculateLineDistance(DPoint start, DPoint end) {
        return (float) PlaceBook.distance(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude());
    }
}
