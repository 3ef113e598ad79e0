// Stand-in for an AMap SDK-internal class that the two decompiled files in this package name: it
// keeps the application context for later work.
package com.amap.api.col.sln3;

import android.content.Context;

final class Cl {
    static Context context;

    private Cl() {
    }

    static void c(Context c) {
        context = c.getApplicationContext();
    }
}
