/*
 * Turns a time in seconds into a relative day label or a yyyy-MM-dd date, and formats the current
 * time. Both use the device's default time zone.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 相对日期：今天、明天、后天
 */
public class DateUtil {

    public DateUtil() {
    }

    /**
     * @param seconds 时间（秒）
     * @return "今天"、"明天"、"后天"，其它日期为 yyyy-MM-dd
     */
    public String dayLabel(long seconds) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(seconds * 1000L);
        Calendar day = Calendar.getInstance();
        String[] labels = {"今天", "明天", "后天"};
        // Starts at today and adds one day per label, comparing year and day of year each time. At
        // a year end both values change together, so the next day still matches on the second
        // pass.
        for (String label : labels) {
            if (day.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)) {
                return label;
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Past days, and days three or more ahead, fall through to a plain date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(target.getTime());
    }

    public String _dayLabel(long seconds) {
        return dayLabel(seconds);
    }

    /**
     * 当前时间，如 2019-05-01 14:30:00
     */
    public static String nowDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
