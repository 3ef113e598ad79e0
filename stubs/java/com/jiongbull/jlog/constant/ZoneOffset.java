// Stand-in for JLog's ZoneOffset: the time zone of the times in log lines and file names.
package com.jiongbull.jlog.constant;

import java.util.TimeZone;

public enum ZoneOffset {
    P0800("GMT+08:00");

    public final String id;

    ZoneOffset(String id) {
        this.id = id;
    }

    public TimeZone timeZone() {
        return TimeZone.getTimeZone(id);
    }
}
