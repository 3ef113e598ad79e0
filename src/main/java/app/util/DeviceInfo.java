/*
 * Reads device facts through one shared instance: the ANDROID_ID setting, the wlan0 hardware
 * address, whether the GPS provider is on, and an app's version name. No method keeps state; each
 * one asks the system through the context it is given.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息：设备号、网卡地址、应用版本、GPS 开关
 */
public class DeviceInfo {
    /**
     * Created eagerly; the class has no fields, so the instance only groups the methods.
     */
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * 设备号（ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId2(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 无线网卡的 MAC 地址，取不到网卡时为系统给出的地址
     */
    @SuppressLint("HardwareIds")
    public String getCellInfo(Context context) {
        try {
            // Goes through every network interface but uses only the one named wlan0, ignoring
            // case.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                // A wlan0 with no hardware address leaves the loop and falls back to WifiManager.
                // Having no wlan0 at all, or any exception, leads to the same fallback.
                if (mac == null) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masking with 0xff maps the signed byte to 0..255, so -1 prints as FF. Bytes
                    // are joined with colons in the form AA:BB:CC.
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback uses the application context and returns null when the service or its
        // connection info is missing.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * GPS 定位是否打开
     */
    public boolean checkFlag(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 应用的版本名，取不到时为空串
     */
    public String getAppVersion(Context context, String packageName) {
        try {
            // A package that is not installed gives the empty string instead of an exception.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
