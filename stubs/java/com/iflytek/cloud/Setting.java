// Stand-in for the iFlytek speech SDK's Setting: the SDK-wide switches (kept; the stand-in neither
// locates nor writes SDK logs).
package com.iflytek.cloud;

public class Setting {
    public enum LOG_LEVEL {
        all, detail, normal, low, none
    }

    private static boolean locationEnable = true;
    private static LOG_LEVEL logLevel = LOG_LEVEL.normal;

    public static void setLocationEnable(boolean enable) {
        locationEnable = enable;
    }

    public static void setLogLevel(LOG_LEVEL level) {
        logLevel = level;
    }
}
