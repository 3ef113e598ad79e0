// Stand-in for an AMap SDK-internal class that the two decompiled files in this package name: the
// error log.
package com.amap.api.col.sln3;

import android.util.Log;

final class Ek {
    private Ek() {
    }

    static void a(Throwable t, String className, String methodName) {
        Log.e("AMapSdk", className + "." + methodName, t);
    }
}
