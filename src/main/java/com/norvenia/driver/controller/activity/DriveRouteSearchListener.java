/*
 * Handles route search results for the order screen. Only driving results are acted on, and the
 * bus, ride and walk callbacks do nothing. On a good driving result it reads the current order's
 * stored waypoint pairs and turns them into map points. It then picks one path with RouteChecker
 * and draws it on the activity's map without node icons or varied line colours.
 */
package com.norvenia.driver.controller.activity;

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

class DriveRouteSearchListener implements RouteSearch.OnRouteSearchListener {

    final OrderDealInfoItemActivity activity;

    DriveRouteSearchListener(OrderDealInfoItemActivity orderInfoActivity) {
        activity = orderInfoActivity;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // A null result or any code other than success shows a toast and returns, so nothing is
        // drawn on the map.
        if (result == null || rCode != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtils.showToastResource(R.string.wait_order_get_driving_route_result, activity.context);
            return;
        }

        List<LatLonPoint> passedByPoints = new ArrayList<>();
        // Each waypoint entry is read as a pair, index 0 then index 1, and converted with the
        // activity's context. An entry holding fewer than two values makes ArrayList.get throw.
        List<ArrayList<Double>> mp = OrderDealInfoItemActivity.currentOrder.getMp();
        for (int i = 0; i < mp.size(); i++) {
            passedByPoints.add(CoordinateUtils.toLatLonPoint(activity.context, mp.get(i).get(0), mp.get(i).get(1)));
        }
        // The overlay is built from this one chosen path together with the result's own start and
        // target positions.
        DrivePath drivePath = RouteChecker.pickBestPath(result.getPaths());

        // 绘制导航
        DrivingRouteOverlay routeOverlay = new DrivingRouteOverlay(activity.context, activity.aMap, drivePath,
                result.getStartPos(),
                result.getTargetPos(), passedByPoints);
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
