/*
 * Builds one string that lists every installed package as packageName__label, separated by commas.
 * It starts with DateUtil.nowDateTime() and ends with a separator marker. For example, two
 * packages give the timestamp, then com.a__A,com.b__B, then the marker.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class InstalledAppsInfo {
    public static String getInstalledAppsInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        StringBuilder sb = new StringBuilder();
        sb.append(DateUtil.nowDateTime());
        for (PackageInfo packageInfo : packages) {
            String appName = packageInfo.applicationInfo.loadLabel(pm)
                    .toString();

            sb.append(packageInfo.packageName).append("__").append(appName)
                    .append(",");
        }
        // 去除最后一个","
        sb.deleteCharAt(sb.length() - 1);
        // 加上一条分割线
        sb.append("---分割线---");
        return sb.toString();
    }

}
