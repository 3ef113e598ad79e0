// Stand-in for JLog's util.SysUtils: device and OS facts from android.os.Build.
package com.jiongbull.jlog.util;

import android.os.Build;

/**
 * Each getter returns one android.os.Build field unchanged.
 */
public final class SysUtils {
    private SysUtils() {
    }

    public static String getBrandInfo() {
        return Build.BRAND;
    }

    public static String getManufacturerInfo() {
        return Build.MANUFACTURER;
    }

    public static String getModelInfo() {
        return Build.MODEL;
    }

    public static String getProductInfo() {
        return Build.PRODUCT;
    }

    public static String getOsVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static int getOsVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersionDisplayName() {
        return Build.DISPLAY;
    }
}
