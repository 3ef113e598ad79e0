/*
 * Works out a reported trip distance for an order from stored location rows. checkRoute checks
 * whether the current location or destinations moved 1500 m or more from the order's recorded
 * special points. If so, it sums straight-line distances between recorded points; when that sum is
 * 0, it asks the map route service for a driving route, answered later through DriveRouteListener.
 * The static status field carries state between these steps and goes to the RouteCallback with
 * each result. updateTwoPointDistances fills in the per-row gap distances that the summing step
 * checks.
 */
package app.push;

import android.content.Context;

import app.config.ProviderDao;
import app.util.AppLog;
import app.util.StringUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.RouteSearch;
import com.norvenia.driver.bean.LocationInfo;

import java.util.ArrayList;
import java.util.List;

public class RouteChecker {
    /**
     * Codes 401 to 403 report failures and 200 to 202 report outcomes; DriveRouteListener sets
     * ROUTE_OK and ROUTE_FAILED.
     */
    public static final int STATUS_INVALID_INPUT = 401;
    public static final int STATUS_INVALID_POINT = 402;
    public static final int STATUS_ROUTE_FAILED = 403;

    public static final int STATUS_NO_CHANGE = 200;
    public static final int STATUS_CALCULATED = 201;
    public static final int STATUS_ROUTE_OK = 202;

    public interface RouteCallback {
        void onRouteResult(double dianum, int status);//距离报告
    }

    /**
     * Written by checkRoute, hasRouteChanged, sumSegmentDistance, searchDriveRoute and
     * DriveRouteListener; whatever it holds at callback time is the status that gets reported.
     */
    static int status;
    //使用计算得到的和司机传进来的两点之间距离相差1500米比较
    private static final double ROUTE_CHANGE_THRESHOLD = 1500;
    //计算点到点之间的距离和各点记录的点与点之间的距离相资1500米比较
    private static final double DISTANCE_THRESHOLD     = 1500;

    private static final String TAG = "CheckUpdateServer";

    /**
     * 获取订单距离并返回结果，距离<=100m的按100m返回
     * 1.2km返回1.2km
     * 22m返回100m
     * @param routePoints 目标点数组
     * 距离以及状态通过callback返回
     */
    public static void checkRoute(Context context,
                                  String orderId,
                                  LatLng currLocation,
                                  List<LatLng> routePoints, RouteCallback callback) {
        // Reset so that a status left by an earlier call is not reported for this one; a null
        // callback returns right after, since there is nowhere to report.
        status = 0;
        if (callback == null) {
            AppLog.errorQuiet(TAG, "传入的listener为空");
            return;
        }
        if (context == null || currLocation == null || routePoints == null || routePoints.isEmpty()) {
            status = STATUS_INVALID_INPUT;
            callback.onRouteResult(0, status);
            AppLog.errorQuiet(TAG, "传入数据不正确");
            //即不走行程走计算，也不走两点之间
            return;
        }
        //两点之间的距离是否变更
        boolean changed = hasRouteChanged(context,currLocation,routePoints,orderId);
        // On false, hasRouteChanged has already set NO_CHANGE, INVALID_INPUT or INVALID_POINT, and
        // that status is reported with distance 0; on true, status is still 0 here.
        if (changed) {
            double dis = sumSegmentDistance(context, orderId);
            // A non-zero sum comes with STATUS_CALCULATED. A sum of 0, whether from a failure or
            // from fewer than two status-1 rows, falls through to the route search.
            if (dis != 0) {
                callback.onRouteResult(dis, status);
                return;
            }else {
                //两点之间不存在这两个特殊点，那么使用特殊点去计算行程
                LocationInfo start = findSpecialPoint(context, orderId, 2);
                ArrayList<LocationInfo> locationInfos = findSpecialPoints(context, orderId, 4);
                // The newest type-2 point (logged as the shipping location) becomes the start, and
                // the type-4 points in Id order become the destination and waypoints.
                if (start != null && locationInfos != null && !locationInfos.isEmpty()) {
                    List<LatLonPoint> pathPoints = new ArrayList<>();
                    for (LocationInfo info : locationInfos) {
                        pathPoints.add(new LatLonPoint(info.getLatitude(), info.getLongitude()));
                    }
                    // No callback is made here; the answer arrives later through
                    // DriveRouteListener.
                    searchDriveRoute(context, new LatLonPoint(start.getLatitude(),start.getLongitude()), pathPoints, callback);
                    return;
                } else {
                    status = STATUS_INVALID_POINT;
                    callback.onRouteResult(dis, status);
                    AppLog.errorQuiet(TAG, "特殊点(发货地/收货地)不正确");
                }
            }
        } else {
            //行程没有变更，返回当前状态
            callback.onRouteResult(0, status);
            AppLog.errorQuiet(TAG, "没有发生行程变更后");
        }
    }

    /**
     * 更新两点之间的距离
     */
    public static void updateTwoPointDistances(Context context) {
        if (context == null)
            return;
        // Loads rows with an order id above 0 and a time, in epoch seconds, within the last 43200
        // s (12 hours); no ordering is passed to the query.
        List<LocationInfo> pointInfos = ProviderDao.query2(context,
                LocationInfo.class.getSimpleName(), null,
                "orderId>? AND time>?", new String[]{"0", "" + (System.currentTimeMillis() / 1000 - 43200)},//查询最近12小时的
                null, LocationInfo.class);
        if (pointInfos == null)
            return;
        // Each row gets the straight-line distance from the row before it in the result. The first
        // row is never updated, and neighbouring rows may belong to different orders; zero
        // distances are not written.
        for (int i = 1; i < pointInfos.size(); i++) {
            LatLng prev = new LatLng(pointInfos.get(i - 1).getLatitude(), pointInfos.get(i - 1).getLongitude());
            LatLng curr = new LatLng(pointInfos.get(i).getLatitude(), pointInfos.get(i).getLongitude());
            double dis = AMapUtils.calculateLineDistance(prev, curr);
            if (dis > 0) {
                //更新两点之间的距离到数据库
                pointInfos.get(i).setTwopointDis(dis);
                ProviderDao.update2(context, pointInfos.get(i), "Id=?", new String[]{"" + pointInfos.get(i).getId()});
            }
        }
    }

    private static void searchDriveRoute(Context context, LatLonPoint start, List<LatLonPoint> pathPoints, RouteCallback callback) {
        if (start == null || pathPoints == null || pathPoints.isEmpty()) {
            status = STATUS_INVALID_POINT;
            callback.onRouteResult(0, status);
            return;
        }
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(new DriveRouteListener(callback));

        RouteSearch.FromAndTo fromAndTo;
        List<LatLonPoint> passedPoints = null;
        // One destination gives a direct route. With more, the last point is the end and the rest
        // are waypoints in list order, so [A, B, C] routes start, A, B, C.
        if (pathPoints.size() == 1) {
            fromAndTo = new RouteSearch.FromAndTo(start, pathPoints.get(0));
        } else {
            // 最后一个收货地作为终点，其余作为途经点
            LatLonPoint to = pathPoints.remove(pathPoints.size() - 1);
            fromAndTo = new RouteSearch.FromAndTo(start, to);
            passedPoints = pathPoints;
        }
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
                0,
                passedPoints,
                null,
                "");// 参数依次为：起点和终点、路径计算的策略模式、途经点集合、避让区域、避让道路
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    /**
     * The list must be non-empty. Three paths give the middle one's distance. Two paths give the
     * shorter if they differ by 7000 m or more, else the longer: 12000 and 20000 give 12000, while
     * 12000 and 15000 give 15000. Any other count gives the first.
     */
    public static float getRouteDistance( List<DrivePath> info){
        if (info.size() == 3) {
            return info.get(1).getDistance();
        }else if (info.size() == 2){
            if (Math.abs(info.get(0).getDistance() - info.get(1).getDistance()) >= 7000)
                return Math.min(info.get(0).getDistance(),info.get(1).getDistance());
            else
                return Math.max(info.get(0).getDistance(),info.get(1).getDistance());
        }else {
            return  info.get(0).getDistance();
        }
    }

    /**
     * Picks the path whose distance getRouteDistance would choose; in the two-path else branch,
     * equal distances yield the second path.
     */
    public static DrivePath pickBestPath(List<DrivePath> info){
       if (info.size() == 3) {
            return info.get(1);
        }else if (info.size() == 2){
            if (Math.abs(info.get(0).getDistance() - info.get(1).getDistance()) >= 7000)
                return info.get(0).getDistance() < info.get(1).getDistance()? info.get(0):info.get(1);
            else
                return info.get(0).getDistance()>info.get(1).getDistance ()?info.get(0):info.get(1);
        }else {
            return  info.get(0);
        }
    }

    /**
     * Returns true when the newest type-2 point is 1500 m or more from currLocation, or when the
     * count of type-4 points differs from routePoints. It also returns true when any type-4 point,
     * matched by index to routePoints, is 1500 m or more from its counterpart. Every false path
     * sets status first.
     */
    private static boolean hasRouteChanged(Context context,
                                     LatLng currLocation,
                                     List<LatLng> routePoints,
                                     String orderId) {
        if (context == null || currLocation == null || StringUtils.isEmpty(orderId) || routePoints == null || routePoints.isEmpty()) {
            //传入的数据不正确
            status = STATUS_INVALID_INPUT;
            return false;
        }

        LocationInfo start = findSpecialPoint(context, orderId, 2);
        if (start != null) {
            if (AMapUtils.calculateLineDistance(new LatLng(start.getLatitude(), start.getLongitude()), currLocation) >= ROUTE_CHANGE_THRESHOLD) {
                //行程变更后
                AppLog.errorQuiet(TAG, "订单=" + orderId + "发货地发生行程变更");
                return true;
            }
        } else {
            status = STATUS_INVALID_POINT;
            AppLog.errorQuiet(TAG, "起始点特殊点查找失败");
            return false;//没有记录发货地就不做处理
        }

        List<LocationInfo> pointInfos = findSpecialPoints(context, orderId, 4);
        if (pointInfos != null) {
            if (pointInfos.size() != routePoints.size()) {
                AppLog.errorQuiet(TAG, "订单的收获地个数和实际的收货地个数不一致");
                return true;
            } else {
                for (int i = 0; i < pointInfos.size(); i++) {
                    if (AMapUtils.calculateLineDistance(new LatLng(pointInfos.get(i).getLatitude(), pointInfos.get(i).getLongitude()), routePoints.get(i)) >= ROUTE_CHANGE_THRESHOLD) {
                        AppLog.errorQuiet(TAG, "收货地=" + orderId + "发生行程变更");
                        return true;
                    }
                }
                status = STATUS_NO_CHANGE;
                return false;
            }
        } else {
            AppLog.errorQuiet(TAG, "终点特殊点查找失败");
            status = STATUS_INVALID_POINT;
            return false;//没有收入点
        }
    }

    /**
     * 取两个特殊点之间的距离，也就是所有status==1的点之间的距离
     */
    private static double sumSegmentDistance(Context context,
                                             String orderId) {
        // Uses the newest type-2 and type-4 rows as inclusive Id bounds; a missing point or a
        // non-positive Id yields 0.
        if (context == null || orderId == null) {
            return 0;
        }
        LocationInfo startLocationInfo = findSpecialPoint(context, orderId, 2);
        if (startLocationInfo == null) {
            return 0;
        }
        LocationInfo endLocationInfo = findSpecialPoint(context, orderId, 4);
        if (endLocationInfo == null) {
            return 0;
        }
        long startID, endId;
        startID = startLocationInfo.getId();
        endId = endLocationInfo.getId();
        if (endId <= 0 || startID <= 0) {
            return 0;
        }
        // The result is summed in the order returned; if the type-4 Id is below the type-2 Id the
        // range is empty and the sum stays 0.
        List<LocationInfo> pointInfos = ProviderDao.query2(context,
                LocationInfo.class.getSimpleName(), null,
                "orderId=? AND Id>=? AND Id<=?", new String[]{orderId, "" + startID, "" + endId},//取所有特殊点之间的点
                null, LocationInfo.class);
        if (pointInfos == null) {
            return 0;
        }
        LatLng prev = null;
        double distance = 0;
        int discardCount = 0;
        for (LocationInfo item : pointInfos) {
            // Any stored gap above 1500 m rejects the whole segment.
            if (item.getTwopointDis() > DISTANCE_THRESHOLD) {
                AppLog.errorQuiet(TAG, "行程变更后，记录的点不正确(>1500m)");
                return 0;
            } else if (item.getTwopointDis() == 0L) {
                // Type-0 rows with a zero gap are tolerated three times: the counter reaches 3
                // after the third, and the fourth such row returns 0.
                if (item.getType() == 0) {
                    if (discardCount > 2) {
                        AppLog.errorQuiet(TAG, "有超过两个非特殊点，距离间隔为0");
                        return 0;
                    }
                    discardCount++;
                }
            }
            // Only rows with locationStatus 1 add distance, each measured straight from the
            // previous such row; three rows 400 m apart in turn sum to 800 m.
            if (item.getLocationStatus() == 1) {
                LatLng curr = new LatLng(item.getLatitude(), item.getLongitude());
                if (prev != null) {
                    distance += AMapUtils.calculateLineDistance(prev, curr);
                }
                prev = curr;
            }
        }
        status = STATUS_CALCULATED;
        return distance;
    }

    private static LocationInfo findSpecialPoint(Context context, String orderID, int type) {
        // Returns the newest row (highest Id) of the type for the order, or null; an empty order
        // id or a type outside 0 to 6 returns null without a query.
        if (context == null || StringUtils.isEmpty(orderID) || !(type >= 0 && type <= 6))
            return null;
        ArrayList<LocationInfo> locationInfos = (ArrayList<LocationInfo>) ProviderDao.<LocationInfo>query2(context,
                LocationInfo.class.getSimpleName(), null,
                "type = ? AND orderId=?", new String[]{"" + type,orderID},
                "Id desc limit 0,1", LocationInfo.class);
        if (locationInfos == null || locationInfos.isEmpty()) {
            AppLog.errorQuiet(TAG, "订单：" + orderID + "获取type=" + type + "特殊点得时候=null");
            return null;
        }
        return locationInfos.get(0);
    }

    private static ArrayList<LocationInfo> findSpecialPoints(Context context, String orderID, int type) {
        // Returns all rows of the type for the order in ascending Id, or null when there are none;
        // unlike findSpecialPoint, type 0 is rejected.
        if (context == null || StringUtils.isEmpty(orderID) || !(type > 0 && type <= 6))
            return null;
        ArrayList<LocationInfo> locationInfos = (ArrayList<LocationInfo>) ProviderDao.<LocationInfo>query2(context,
                LocationInfo.class.getSimpleName(), null,
                "type = ? AND orderId=?", new String[]{"" + type,orderID},
                "Id ASC", LocationInfo.class);
        if (locationInfos == null || locationInfos.isEmpty()) {
            AppLog.errorQuiet(TAG, "订单：" + orderID + "获取type=" + type + "多个特殊点得时候=null");
            return null;
        }
        return locationInfos;
    }

}
