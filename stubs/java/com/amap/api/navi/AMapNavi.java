// Stand-in for the AMap navi SDK's AMapNavi, a navigation engine bound to a device: one shared
// instance that reports itself initialised to each listener, plans a drive route from its points
// alone (great-circle legs from the start through the way points to the end; duration at an
// assumed average speed), keeps the strategy asked for, and tells the listeners when navigation
// starts. All callbacks arrive on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    /** assumed average driving speed in metres per second (30 km/h) */
    static final double AVERAGE_SPEED = 30 / 3.6;
    /** the error code of a calculation without a start or an end */
    static final int ERROR_INVALID_POINTS = 2;

    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final List<AMapNaviListener> listeners = new ArrayList<>();
    private int strategy;
    private int routeId;
    private double routeDistance = -1;
    private boolean navigating;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            mainHandler.post(new NaviInitNotice(listener));
        }
    }

    /**
     * Packs the route preferences into one strategy number (one bit each: avoid congestion, avoid
     * speed cameras, avoid tolls, prefer highways, several routes); calculateDriveRoute keeps it.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidSpeed, boolean avoidCost,
            boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidSpeed ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        this.strategy = strategy;
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            routeDistance = -1;
            mainHandler.post(new NaviRouteNotice(this, ERROR_INVALID_POINTS, null));
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(to.size() - 1));
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1);
            NaviLatLng b = points.get(i);
            distance += PlaceBook.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        }
        routeDistance = distance;
        routeId++;
        mainHandler.post(new NaviRouteNotice(this, 0, new int[]{routeId}));
        return true;
    }

    public int getStrategy() {
        return strategy;
    }

    /** type: 1 GPS navigation, 2 emulated; false without a calculated route */
    public boolean startNavi(int type) {
        if (routeDistance < 0) {
            return false;
        }
        navigating = true;
        long minutes = Math.max(1, Math.round(routeDistance / AVERAGE_SPEED / 60));
        String text = String.format("开始导航，全程%.1f公里，预计%d分钟", routeDistance / 1000, minutes);
        mainHandler.post(new NaviStartNotice(this, type, text));
        return true;
    }

    public void stopNavi() {
        navigating = false;
    }

    public void destroy() {
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
        navigating = false;
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
