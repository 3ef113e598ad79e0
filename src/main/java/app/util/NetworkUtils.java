/*
 * Reports network state through ConnectivityManager. getNetworkType returns a label for Wi-Fi or
 * for the mobile subtype, and isNetworkAvailable says whether an active network is available. Both
 * methods are static and take their own Context.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * @description 网络工具类
 */
public class NetworkUtils {

    Context context;

    public NetworkUtils(Context context) {
        this.context = context;
    }


    public static String getNetworkType(Context context) {
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr == null) {
            return null;
        }

        // wifi
        NetworkInfo info = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is checked first, so a device connected to both Wi-Fi and mobile reports "wifi".
        if (info != null && info.isConnected()) {
            return "wifi";
        }

        // mobile network
        info = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Returns null when there is no mobile network info.
        if (info == null) {
            return null;
        }

        // Maps the mobile subtype to a fixed label. CDMA and LTE get their own labels, and the
        // other listed subtypes are grouped into 2G and 3G labels. Any subtype not listed, such as
        // NETWORK_TYPE_NR, falls through to null.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "TELECOM_2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "MOBILEorUNICOM_2G";

            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "TELECOM_3G";

            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "UNICOM_3G";

            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return "UNKNOWN";
        }
        return null;
    }

    /**
     * 网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network counts; a null result, as when nothing is connected, gives
        // false.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }

        return false;
    }
}
