// Stand-in for the Baidu map SDK's SDKInitializer: the app calls it before using map values; the
// stand-in only records that it was called (no Baidu map API is used beyond LatLng).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context applicationContext;

    public static synchronized void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
