// Stand-in for ActiveAndroid's util.Log: hands debug lines to android.util.Log.
package com.activeandroid.util;

public final class Log {
    private Log() {
    }

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }
}
