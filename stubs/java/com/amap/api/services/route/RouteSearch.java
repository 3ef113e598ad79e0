// Stand-in for the AMap search SDK's RouteSearch: a drive route is planned from its points alone
// (start, the passed-by points in order, target): its distance is the sum of the great-circle legs
// and its duration assumes an average urban driving speed. The listener is called back on the main
// looper, as the SDK does.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0;
    /** assumed average driving speed in metres per second (30 km/h) */
    static final double AVERAGE_SPEED = 30 / 3.6;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /** the mode, avoid areas and avoid roads are accepted and not used by the stand-in */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        DriveRouteResult result = null;
        int code = AMapException.CODE_AMAP_INVALID_PARAMS;
        FromAndTo fromAndTo = query == null ? null : query.getFromAndTo();
        if (fromAndTo != null && fromAndTo.getFrom() != null && fromAndTo.getTo() != null) {
            List<LatLonPoint> points = new ArrayList<>();
            points.add(fromAndTo.getFrom());
            if (query.getPassedByPoints() != null) {
                points.addAll(query.getPassedByPoints());
            }
            points.add(fromAndTo.getTo());
            if (!points.contains(null)) {
                double distance = 0;
                for (int i = 1; i < points.size(); i++) {
                    LatLonPoint a = points.get(i - 1);
                    LatLonPoint b = points.get(i);
                    distance += PlaceBook.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
                }
                DrivePath path = new DrivePath((float) distance, Math.round(distance / AVERAGE_SPEED), points);
                result = new DriveRouteResult(fromAndTo.getFrom(), fromAndTo.getTo(), Collections.singletonList(path));
                code = AMapException.CODE_AMAP_SUCCESS;
            }
        }
        mainHandler.post(new DriveRouteDelivery(this, result, code));
    }

    final void deliver(DriveRouteResult result, int code) {
        if (listener != null) {
            listener.onDriveRouteSearched(result, code);
        }
    }
}
