// Stand-in for JLog's LogSegment: how many hours of lines share one log file.
package com.jiongbull.jlog.constant;

public enum LogSegment {
    ONE_HOUR(1);

    public final int hours;

    LogSegment(int hours) {
        this.hours = hours;
    }
}
