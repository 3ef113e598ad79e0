// Stand-in for the AMap search SDK's RegeocodeQuery: a point and a search radius in metres; the
// coordinate type (GeocodeSearch.AMAP or GeocodeSearch.GPS) is accepted and not used, since the
// stand-in data is in AMap coordinates.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
