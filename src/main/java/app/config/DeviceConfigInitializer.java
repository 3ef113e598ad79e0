/*
 * Runs once on the background thread that ConfigUtils.initDeviceConfig starts. It refreshes the
 * stored device id, the version tag and the value kept under MAC_ADDRESS, rewriting each one only
 * when it differs from the current device value. It then seeds default timing and percentage
 * settings, which setDefaultConfig writes only where nothing is stored yet.
 */
package app.config;

import android.content.Context;

import app.util.DeviceInfo;
import app.util.StringUtils;

final class DeviceConfigInitializer implements Runnable {
    final Context context;

    DeviceConfigInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // 初始化设备配置
        if (context == null)
            return;
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        // The stored tag is "android_d_" followed by whatever getAppVersion returns for this
        // package.
        String appVersion = "android_d_"
                + deviceInfo.getAppVersion(context, context.getPackageName());
        String deviceId = ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID);
        if (StringUtils.isEmpty(deviceId)
                || !deviceId.equals(DeviceInfo.getInstance().getDeviceId2(context))) {
            ConfigUtils.saveConfig(context, ConfigKey.DEVICE_ID,
                    DeviceInfo.getInstance().getDeviceId2(context));
        }
        String oldVersion = ConfigUtils.getConfig(context, ConfigKey.VER_CODE);
        if (StringUtils.isEmpty(oldVersion) || !oldVersion.equals(appVersion)) {
            ConfigUtils.saveConfig(context, ConfigKey.VER_CODE, appVersion);
        }
        String macAddress = ConfigUtils.getConfig(context, ConfigKey.MAC_ADDRESS);
        if (StringUtils.isEmpty(macAddress)
                || !macAddress.equals(DeviceInfo.getInstance().getCellInfo(
                context))) {
            ConfigUtils.saveConfig(context, ConfigKey.MAC_ADDRESS,
                    DeviceInfo.getInstance().getCellInfo(context));
        }
        //初始化为默认值
        ConfigUtils.setDefaultConfig(context, ConfigKey.AUTOSTART, "1000");
        ConfigUtils.setDefaultConfig(context, ConfigKey.AUTOARRIVE, "500");
        // These defaults are in seconds: getServeInterval turns "5" into 5000 ms and getOtherTime
        // turns "30" into 30000 ms.
        ConfigUtils.setDefaultConfig(context, ConfigKey.SERVEINTERVAL, "5");
        ConfigUtils.setDefaultConfig(context, ConfigKey.OTHERTIME, "30");
        ConfigUtils.setDefaultConfig(context, ConfigKey.STARTPERCENT, "0.8");
        ConfigUtils.setDefaultConfig(context, ConfigKey.ARRIVERPERCENT, "0.8");
        ConfigUtils.setDefaultConfig(context, ConfigKey.GRAP_LIMIT_TIME, "3"); //默认抢单时间
    }
}
