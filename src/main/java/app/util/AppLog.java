/*
 * Static wrappers that forward tagged messages to JLog at each level. The two quiet variants have
 * empty bodies, so calls to them print nothing. listToString flattens a list into one string.
 */
package app.util;

import com.jiongbull.jlog.JLog;

import java.util.List;

public class AppLog {

    public static void verbose(String tag, String message) {
        JLog.v(tag, message);
    }

    public static void debug(String tag, String message) {
        JLog.d(tag, message);
    }

    public static void info(String tag, String message) {
        JLog.i(tag, message);
    }

    public static void warn(String tag, String message) {
        JLog.w(tag, message);
    }

    public static void error(String tag, String message) {
        JLog.e(tag, message);
    }

    public static void json(String tag, String json) {
        JLog.json(tag, json);
    }

    public static void errorQuiet(String tag, String message) {
        // 静默，不输出日志
    }

    public static void warnQuiet(String tag, String message) {
        // 静默，不输出日志
    }

    /**
     * Returns "NULL" for a null list. Otherwise returns "size:N " followed by each non-null
     * element's toString with no separator, so [a, null, b] gives "size:3 ab".
     */
    public static String listToString(List objs) {
        StringBuilder builder = new StringBuilder("");
        if (objs == null) {
            builder.append("NULL");
            return builder.toString();
        }
        builder.append("size:" + objs.size() + " ");
        for (Object obj : objs) {
            if (obj != null) {
                builder.append(obj.toString());
            }
        }
        return builder.toString();
    }

}
