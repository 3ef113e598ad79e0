/*
 * Answers whether a named activity is at the top of the current task by reading
 * getRunningTasks(1); isActivityTop just forwards to isActivityOnTop.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 判断某个页面是否在最上层（类名可以是全名或简单名）
 */
public class ActivityChecker {

    private ActivityChecker() {
    }

    public static boolean isActivityOnTop(Context context, String className) {
        // A missing context, service, task list or top activity gives false rather than an
        // exception.
        if (context == null || className == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        if (top == null) {
            return false;
        }
        String topName = top.getClassName();
        // Matches the full class name or a dotted suffix: "MainActivity" matches
        // "app.ui.MainActivity", but "inActivity" does not, because the dot is required.
        return topName.equals(className) || topName.endsWith("." + className);
    }

    public static boolean isActivityTop(Context context, String className) {
        return isActivityOnTop(context, className);
    }
}
