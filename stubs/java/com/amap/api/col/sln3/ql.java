// Stand-in for an AMap SDK-internal class that the two decompiled files in this package name: it
// logs the finishing step for a named source.
package com.amap.api.col.sln3;

import android.util.Log;

final class ql {
    private ql() {
    }

    static void d(String name) {
        Log.d("AMapSdk", "finished " + name);
    }
}
