/*
 * Receives the asynchronous driving-route answer that RouteChecker requests and turns it into one
 * call on the stored RouteCallback. It also writes the outcome into RouteChecker's shared static
 * status; bus, walk and ride results are ignored.
 */
package app.push;

import app.util.AppLog;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

final class DriveRouteListener implements RouteSearch.OnRouteSearchListener {
    DriveRouteListener(RouteChecker.RouteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Success needs a non-null result with code 1000 and at least one path; every other case
        // reports distance 0 with STATUS_ROUTE_FAILED.
        if (driveRouteResult != null && errorCode == 1000) {
            if (driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
                float dist = RouteChecker.getRouteDistance(driveRouteResult.getPaths());
                // Short routes are floored at 100 m: a 22 m path reports 100, and a 1200 m path
                // reports 1200.
                float reported = dist <= 100.0f?100.0f:dist;
                // Status is set before the callback, so reading RouteChecker.status inside the
                // callback gives the new value.
                RouteChecker.status = RouteChecker.STATUS_ROUTE_OK;
                callback.onRouteResult(reported,RouteChecker.status);
                AppLog.errorQuiet("CheckUpdateServer", "百度计算订单路程成功:" + dist);
            }else {
                RouteChecker.status = RouteChecker.STATUS_ROUTE_FAILED;
                callback.onRouteResult(0,RouteChecker.status);
                AppLog.errorQuiet("CheckUpdateServer", "百度路线回调失败");
            }
        }else {
            RouteChecker.status = RouteChecker.STATUS_ROUTE_FAILED;
            callback.onRouteResult(0,RouteChecker.status);
            AppLog.errorQuiet("CheckUpdateServer", "百度路线回调失败");
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }

    final RouteChecker.RouteCallback callback;
}
