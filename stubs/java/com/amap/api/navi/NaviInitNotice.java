// Stand-in helper for the AMap navi SDK: tells a new listener that the engine is ready.
package com.amap.api.navi;

final class NaviInitNotice implements Runnable {
    final AMapNaviListener listener;

    NaviInitNotice(AMapNaviListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitNaviSuccess();
    }
}
