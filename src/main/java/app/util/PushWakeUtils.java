/*
 * Wraps PowerManager wake locks used when a push arrives: a partial lock keeps the CPU on for ten
 * seconds, and a bright-screen lock turns the display on for five. The other methods forward to
 * these two. Each lock is new, not reference-counted and acquired with a timeout, so it ends on
 * its own without an explicit release. getVersionCode reads the app's own version code.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

/**
 * 收到推送时唤醒：保持 CPU 运行一会儿，或点亮屏幕
 */
public class PushWakeUtils {
    private static final String TAG = "PushWakeUtils";
    /**
     * 处理推送时保持 CPU 的时长
     */
    private static final long CPU_WAKE_MILLIS = 10 * 1000L;
    /**
     * 点亮屏幕的时长
     */
    private static final long SCREEN_WAKE_MILLIS = 5 * 1000L;

    private PushWakeUtils() {
    }

    /**
     * 保持 CPU 运行，直到推送处理完
     */
    public static void acquireWakeLock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        // A fresh lock is made on each call, tagged from TAG; only the timeout ends it.
        PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG + ":cpu");
        lock.setReferenceCounted(false);
        lock.acquire(CPU_WAKE_MILLIS);
    }

    public static void wakeUp(Context context) {
        acquireWakeLock(context);
    }

    public static void wakeUpDevice(Context context) {
        acquireWakeLock(context);
    }

    /**
     * 屏幕关闭时点亮屏幕
     */
    @SuppressWarnings("deprecation")
    public static void lightScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Does nothing when the service is missing or the screen is already interactive, so no
        // bright lock is taken while the device is in use.
        if (pm == null || pm.isInteractive()) {
            return;
        }
        // ACQUIRE_CAUSES_WAKEUP is what turns the screen on; without it a bright lock would only
        // keep a screen that is already on from dimming.
        PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG + ":screen");
        lock.setReferenceCounted(false);
        lock.acquire(SCREEN_WAKE_MILLIS);
    }

    public static void keepAwake(Context context) {
        lightScreen(context);
    }

    public static void wakeUpScreen(Context context) {
        lightScreen(context);
    }

    /**
     * 应用的版本号，取不到时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the app's own package cannot be found. versionCode is the deprecated
            // int field, which is why the warning is suppressed.
            return 0;
        }
    }
}
