/*
 * Receives route search results for GrabOrderDetailsActivity and acts only on driving routes; the
 * bus, ride and walk results are ignored. A successful driving result is combined with the current
 * order's mp coordinates, which are converted into LatLonPoint waypoints. The path chosen by
 * RouteChecker.pickBestPath is then drawn on the activity's map with a DrivingRouteOverlay. A null
 * or failed result shows a toast and draws nothing.
 */
package com.norvenia.driver.activity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.norvenia.driver.R;
import com.norvenia.driver.utilsnew.CoordinateUtils;

import app.push.RouteChecker;
import app.push.ToastUtils;

import overlay.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the driving route of GrabOrderDetailsActivity with the order's mp points as waypoints.
 */
class GrabOrderRouteSearchListener implements RouteSearch.OnRouteSearchListener {

    final GrabOrderDetailsActivity activity;

    GrabOrderRouteSearchListener(GrabOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // A null result and any code other than CODE_AMAP_SUCCESS both count as failure.
        if (result == null || rCode != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtils.showToastResource(R.string.wait_order_get_driving_route_result, activity.context);
            return;
        }

        List<LatLonPoint> passedByPoints = new ArrayList<>();
        List<ArrayList<Double>> mp = GrabOrderDetailsActivity.currentOrder.getMp();
        // Each mp entry is read as index 0 then index 1, in that order, for
        // CoordinateUtils.toLatLonPoint. An empty mp gives a route with no waypoints.
        for (int i = 0; i < mp.size(); i++) {
            passedByPoints.add(CoordinateUtils.toLatLonPoint(activity.context, mp.get(i).get(0), mp.get(i).get(1)));
        }
        // When several paths come back, RouteChecker decides which one is drawn.
        DrivePath drivePath = RouteChecker.pickBestPath(result.getPaths());

        DrivingRouteOverlay routeOverlay = new DrivingRouteOverlay(activity.context, activity.aMap, drivePath,
                result.getStartPos(), result.getTargetPos(), passedByPoints);
        // Node icons are hidden and the colourful line is turned off, so the route is drawn
        // plainly.
        routeOverlay.setNodeIconVisibility(false);
        routeOverlay.setColorfulLine(false);
        routeOverlay.removeFromMap();
        routeOverlay.addToMap();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }
}
