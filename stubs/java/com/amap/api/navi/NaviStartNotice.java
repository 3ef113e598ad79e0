// Stand-in helper for the AMap navi SDK: tells the listeners that navigation started, with the
// route summary as the first navigation text.
package com.amap.api.navi;

import java.util.ArrayList;

final class NaviStartNotice implements Runnable {
    final AMapNavi navi;
    final int type;
    final String text;

    NaviStartNotice(AMapNavi navi, int type, String text) {
        this.navi = navi;
        this.type = type;
        this.text = text;
    }

    @Override
    public void run() {
        for (AMapNaviListener listener : new ArrayList<>(navi.listeners)) {
            listener.onStartNavi(type);
            listener.onGetNavigationText(text);
        }
    }
}
