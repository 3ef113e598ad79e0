/*
 * Formats millisecond timestamps with fixed patterns through one helper, in the default time zone.
 * It also splits a duration into days, hours and minutes.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化（参数为毫秒）
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * A new formatter is made on every call, so no SimpleDateFormat, which is not thread-safe, is
     * shared between threads.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 如 2019-05-01 14:30
     */
    public static String formatDate(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static String formatDate(long millis) {
        return formatDate(new Date(millis));
    }

    /**
     * 如 05月01日 14:30
     */
    public static String formatDateTime(long millis) {
        return format("MM月dd日 HH:mm", new Date(millis));
    }

    /**
     * 如 14:30
     */
    public static String formatTime(long millis) {
        return format("HH:mm", new Date(millis));
    }

    /**
     * 一天中的时刻，如 14:30
     */
    public static String formatDay(long millis) {
        return formatTime(millis);
    }

    /**
     * 时长拆成“天:时:分”，如 90061000 毫秒为 "1:1:1"
     */
    public static String formatDuration(long millis) {
        // Seconds are dropped first by integer division. For example, 7500000 ms is 125 minutes: 0
        // days, 125/60 = 2 hours and 125%60 = 5 minutes, giving "0:2:5" with no zero padding.
        long minutes = millis / 60000;
        long days = minutes / (24 * 60);
        long hours = (minutes / 60) % 24;
        return days + ":" + hours + ":" + (minutes % 60);
    }
}
