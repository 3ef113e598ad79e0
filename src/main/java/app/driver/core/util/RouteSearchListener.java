/*
 * Reads the application's CHANNEL meta-data entry from the package manager and returns it as text.
 * It returns null when the package, the meta-data bundle or the entry is missing.
 */
package app.driver.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取清单中的渠道名（application 的 meta-data "CHANNEL"）
 */
public class RouteSearchListener {
    private static final String CHANNEL_KEY = "CHANNEL";

    private RouteSearchListener() {
    }

    /**
     * 没有配置时返回 null
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get(CHANNEL_KEY);
            // String.valueOf also covers values that are not strings; for example, a numeric
            // meta-data value 7 comes back as "7".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
