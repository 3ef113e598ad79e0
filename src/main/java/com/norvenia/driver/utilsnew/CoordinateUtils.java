/*
 * Converts points between the server's BD-09 and the GCJ-02 used by amap through two
 * package-private formulas. bd09ToGcj02 feeds every method that returns an amap type, and
 * gcj02ToBd09 feeds every one that returns the Baidu LatLng. The remaining public methods are
 * aliases delegating to toLatLng, toLatLonPoint or toBaiduLatLng.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 坐标系转换：服务器使用百度坐标（BD-09），高德地图和定位使用国测局坐标（GCJ-02）。
 * The methods that take a Context turn a server point into an amap one; the ones without turn an
 * amap fix into the Baidu point sent to the server.
 */
public class CoordinateUtils {
    /**
     * Both formulas scale their sine and cosine correction terms by this same constant.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordinateUtils() {
    }

    /**
     * BD-09 转 GCJ-02，返回 {纬度, 经度}
     */
    static double[] bd09ToGcj02(double bdLat, double bdLng) {
        // The fixed offsets are removed here before the polar correction and added back after it
        // in gcj02ToBd09. Because the corrections are evaluated at different points, a round trip
        // lands close to the start point, not exactly on it.
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /**
     * GCJ-02 转 BD-09，返回 {纬度, 经度}
     */
    static double[] gcj02ToBd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    // ---- 百度坐标 -> 高德坐标 ----

    public static LatLng toLatLng(Context context, double bdLat, double bdLng) {
        double[] p = bd09ToGcj02(bdLat, bdLng);
        return new LatLng(p[0], p[1]);
    }

    public static LatLng toAmapLatLng(Context context, double bdLat, double bdLng) {
        return toLatLng(context, bdLat, bdLng);
    }

    public static LatLng convertToAmapLatLng(Context context, double bdLat, double bdLng) {
        return toLatLng(context, bdLat, bdLng);
    }

    public static LatLng convertToLatLng(Context context, double bdLat, double bdLng) {
        return toLatLng(context, bdLat, bdLng);
    }

    public static LatLng convertCoordinate(Context context, double bdLat, double bdLng) {
        return toLatLng(context, bdLat, bdLng);
    }

    public static LatLonPoint toLatLonPoint(Context context, double bdLat, double bdLng) {
        double[] p = bd09ToGcj02(bdLat, bdLng);
        return new LatLonPoint(p[0], p[1]);
    }

    /**
     * The boxed Double arguments are unboxed on the call, so a null latitude or longitude throws
     * NullPointerException.
     */
    public static LatLonPoint convertToLatLonPoint(Context context, Double bdLat, Double bdLng) {
        return toLatLonPoint(context, bdLat, bdLng);
    }

    public static NaviLatLng toNaviLatLng(Context context, double bdLat, double bdLng) {
        double[] p = bd09ToGcj02(bdLat, bdLng);
        return new NaviLatLng(p[0], p[1]);
    }

    // ---- 高德坐标 -> 百度坐标 ----

    public static com.baidu.mapapi.model.LatLng toBaiduLatLng(double lat, double lng) {
        double[] p = gcj02ToBd09(lat, lng);
        return new com.baidu.mapapi.model.LatLng(p[0], p[1]);
    }

    /**
     * Without a Context, toLatLng and convertCoordinate return the Baidu LatLng; the Context
     * overloads of the same names return the amap LatLng.
     */
    public static com.baidu.mapapi.model.LatLng toLatLng(double lat, double lng) {
        return toBaiduLatLng(lat, lng);
    }

    public static com.baidu.mapapi.model.LatLng convertCoordinate(double lat, double lng) {
        return toBaiduLatLng(lat, lng);
    }
}
