// Stand-in for JLog's LogLevel: the level of a log line, used to choose which lines go to file.
package com.jiongbull.jlog.constant;

public enum LogLevel {
    VERBOSE("V", android.util.Log.VERBOSE),
    DEBUG("D", android.util.Log.DEBUG),
    INFO("I", android.util.Log.INFO),
    WARN("W", android.util.Log.WARN),
    ERROR("E", android.util.Log.ERROR),
    WTF("WTF", android.util.Log.ASSERT),
    JSON("JSON", android.util.Log.DEBUG);

    public final String tag;
    public final int priority;

    LogLevel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }
}
