/*
 * Receives AMap route-search results for the no-car order details screen and acts only on driving
 * results; the bus, ride and walk callbacks are empty. A successful driving result becomes a
 * DrivingRouteOverlay. It uses the path RouteChecker picks, the result's start and target points,
 * and the delivery addresses of the static currentOrder as waypoints. The overlay is added, the
 * camera is fitted to it, and then the activity's own markers are added.
 */
package com.norvenia.driver.activity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.DeliverInfo;
import com.norvenia.driver.utilsnew.CoordinateUtils;

import app.push.RouteChecker;
import app.push.ToastUtils;

import overlay.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the planned driving route of BadOrderGrabDetailsActivity, with the delivery points as
 * waypoints, then adds the markers (planRoute cleared the map before searching).
 */
class BadOrderRouteSearchListener2 implements RouteSearch.OnRouteSearchListener {

    final BadOrderGrabDetailsActivity activity;

    BadOrderRouteSearchListener2(BadOrderGrabDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // 1000 表示路径规划成功
        if (result == null || errorCode != 1000) {
            // A failed search only shows a toast, so the map is left with no route and no activity
            // markers, because addMapMarkers runs only on success.
            ToastUtils.showToastResource(R.string.wait_order_get_driving_route_result, activity.context);
            return;
        }

        List<LatLonPoint> latLonPoints = new ArrayList<>();
        // Reads the static currentOrder when the result arrives, not when the search started. Each
        // delivery's latitude and longitude strings go through Double.parseDouble, which throws on
        // null or non-numeric text. Waypoints keep the order of the delivery list.
        for (DeliverInfo info : BadOrderGrabDetailsActivity.currentOrder.getDeliver()) {
            latLonPoints.add(CoordinateUtils.toLatLonPoint(activity.context,
                    Double.parseDouble(info.getDeliverAddressLat()), Double.parseDouble(info.getDeliverAddressLng())));
        }

        DrivePath drivePath = RouteChecker.pickBestPath(result.getPaths());
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(activity.context, activity.aMap, drivePath, result.getStartPos(), result.getTargetPos(), latLonPoints);
        // Node icons are turned off and a single-colour line is used, so only the route is drawn;
        // the point markers come from addMapMarkers.
        drivingRouteOverlay.setNodeIconVisible(false);
        drivingRouteOverlay.setColorfulLine(false);
        drivingRouteOverlay.addToMap();
        // The camera is fitted to the route before addMapMarkers runs, so the markers do not
        // change the zoom here.
        drivingRouteOverlay.zoomToSpan();
        activity.addMapMarkers();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }
}
