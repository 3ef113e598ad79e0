// Stand-in helper for the AMap navi SDK: tells the listeners how a route calculation ended.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;

import java.util.ArrayList;

final class NaviRouteNotice implements Runnable {
    final AMapNavi navi;
    final int errorCode;
    final int[] routeIds;

    /** routeIds is null for a failure */
    NaviRouteNotice(AMapNavi navi, int errorCode, int[] routeIds) {
        this.navi = navi;
        this.errorCode = errorCode;
        this.routeIds = routeIds;
    }

    @Override
    public void run() {
        AMapCalcRouteResult result = new AMapCalcRouteResult();
        for (AMapNaviListener listener : new ArrayList<>(navi.listeners)) {
            if (routeIds != null) {
                listener.onCalculateRouteSuccess(routeIds);
                listener.onCalculateRouteSuccess(result);
            } else {
                listener.onCalculateRouteFailure(errorCode);
                listener.onCalculateRouteFailure(result);
            }
        }
    }
}
