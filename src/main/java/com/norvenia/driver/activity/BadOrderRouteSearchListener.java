/*
 * Receives route-search results for the order details map and draws only the driving result; bus,
 * ride and walk results are ignored. A successful drive result is combined with the order's
 * delivery addresses, which become the intermediate points of the drawn route. The path picked by
 * RouteChecker is then drawn through DrivingRouteOverlay onto the activity's map. A failure shows
 * a toast and leaves the map unchanged.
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

class BadOrderRouteSearchListener implements RouteSearch.OnRouteSearchListener {

    final BadOrderGrab2DetailsActivity activity;

    BadOrderRouteSearchListener(BadOrderGrab2DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    /**
     * 路径规划获取完成后，可以在地图上绘制路线
     *
     * @param result    路径规划结果
     * @param errorCode 返回错误码
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

        // 1000 表示路径规划成功
        if (result == null || errorCode != 1000) {
            ToastUtils.showToastResource(R.string.wait_order_get_driving_route_result, activity.context);
            return;
        }

        // Every delivery entry becomes one point, in list order. A latitude or longitude string
        // that is not a number makes Double.parseDouble throw NumberFormatException, and a null
        // one throws NullPointerException, before anything is drawn.
        List<LatLonPoint> latLonPoints = new ArrayList<>();
        List<DeliverInfo> deliver = activity.orderInfo.getDeliver();
        for (DeliverInfo info : deliver) {
            double dLat = Double.parseDouble(info.getDeliverAddressLat());
            double dLng = Double.parseDouble(info.getDeliverAddressLng());
            // Each raw pair is converted by CoordinateUtils with the activity context rather than
            // used as it stands.
            LatLonPoint latLonPoint = CoordinateUtils.toLatLonPoint(activity.context, dLat, dLng);
            latLonPoints.add(latLonPoint);
        }

        // When the search returns several alternatives, only the one RouteChecker.pickBestPath
        // returns is drawn.
        DrivePath drivePath = RouteChecker.pickBestPath(result.getPaths());

        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(activity.context, activity.aMap, drivePath, result.getStartPos(), result.getTargetPos(), latLonPoints);
        // Node icons are hidden and the line is drawn in one colour; zoomToSpan runs after
        // addToMap so the camera fits the route that was just drawn.
        drivingRouteOverlay.setNodeIconVisible(false);
        drivingRouteOverlay.setColorfulLine(false);
        drivingRouteOverlay.addToMap();
        drivingRouteOverlay.zoomToSpan();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }
}
