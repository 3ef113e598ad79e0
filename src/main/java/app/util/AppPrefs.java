/*
 * Reads and writes driver and app settings in SharedPreferences, always going through the
 * application context so that any Context can be passed in. Values live in four files. The file
 * named by CHECK_IN_OUT_KEY holds the check-in flag, and the one named by CONFIG_TIME_KEY holds
 * the config time. UPDATE_PREFS_NAME holds the version code and update time. DRIVER_INFO_PREFS
 * holds agreement, training, registration stage, navigation setting and the updated-and-logged-out
 * marker. Every setter saves with commit, which writes synchronously before it returns. Getters
 * fall back to 0, true or null when a key was never saved.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 用于存取APP的版本信息及司机相关配置
 */
public class AppPrefs {
    public static final String UPDATE_PREFS_NAME = "updateFile";
    public static final String VERSION_CODE_KEY = "versionCode";
    public static final String UPDATE_TIME_KEY = "updateTime";

    /**
     * CONFIG_TIME_KEY and CHECK_IN_OUT_KEY each serve as both the preferences file name and the
     * key inside that file.
     */
    public static final String CONFIG_TIME_KEY = "configTime";
    public static final String CHECK_IN_OUT_KEY = "checkInOrOut";

    public static final String DRIVER_INFO_PREFS = "driverInfo";


    /**
     * The value stored under this key is a version code rather than a flag; see
     * isUpdatedAndLogouted.
     */
    public static final String UPDATED_AND_LOGOUTED_KEY = "UpdatedAndLogouted";

    /**
     * 存储司机签入状态
     *
     * @param context
     * @param checkInOrOut
     */
    public static void setCheckInOrOut(Context context, String checkInOrOut) {

        // An empty value leaves the stored flag unchanged.
        if (StringUtils.isEmpty(checkInOrOut)) {
            return;
        }

        boolean p = true;
        // Only "1" (stored as true) and "2" (stored as false) are accepted. Any other string
        // returns without writing, so "3" keeps the previous value.
        switch (checkInOrOut) {
            case "1":
                p = true;
                break;
            case "2":
                p = false;
                break;
            default:
                return;
        }
        AppLog.debug("SharedPreferences", p + "");
        Editor editor = context.getApplicationContext()
                .getSharedPreferences(CHECK_IN_OUT_KEY, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(CHECK_IN_OUT_KEY, p);
        editor.commit();
    }

    public static boolean getCheckInOrOut(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(CHECK_IN_OUT_KEY, Context.MODE_PRIVATE);
        AppLog.debug("SharedPreferences", prefs.getBoolean(CHECK_IN_OUT_KEY, true) + "");
        // Defaults to true when nothing has been saved, so a fresh install reads the same as a
        // saved "1".
        return prefs.getBoolean(CHECK_IN_OUT_KEY, true);
    }

    /**
     * 配置的时间
     *
     * @param context
     * @param time
     */
    public static void setConfigTime(Context context, long time) {
        // Zero or negative times are ignored, so this setter can never reset the stored value back
        // to 0.
        if (time <= 0) {
            return;
        }

        Editor editor = context.getApplicationContext()
                .getSharedPreferences(CONFIG_TIME_KEY, Context.MODE_PRIVATE)
                .edit();
        editor.putLong(CONFIG_TIME_KEY, time);
        editor.commit();
    }

    public static long getUpdateTime(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(UPDATE_PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 until setUpdateTime has stored a positive value.
        return prefs.getLong(UPDATE_TIME_KEY, 0);
    }

    public static void setUpdateTime(Context context, long time) {
        if (time <= 0) {
            return;
        }

        Editor editor = context.getApplicationContext()
                .getSharedPreferences(UPDATE_PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putLong(UPDATE_TIME_KEY, time);
        editor.commit();
    }

    public static int getVersionCode(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(UPDATE_PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(VERSION_CODE_KEY, 0);
    }

    public static void setVersionCode(Context context, int versionCode) {
        // Non-positive codes are ignored, so getVersionCode keeps returning 0 until a positive
        // code is saved.
        if (versionCode <= 0) {
            return;
        }

        Editor editor = context.getApplicationContext()
                .getSharedPreferences(UPDATE_PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.putInt(VERSION_CODE_KEY, versionCode);
        editor.commit();
    }

    /**
     * 存储司机是否同意订单协议
     *
     * @param context
     * @param value
     */
    public static void setIsAgree(Context context, int value) {
        Editor editor = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE)
                .edit();
        // Any int is stored without checks, and getIsAgree returns 0 if nothing was saved.
        editor.putInt("isAgree", value);
        editor.commit();
    }

    /**
     * 判断是否同意协议
     *
     * @param context
     * @return
     */
    public static int getIsAgree(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE);
        return prefs.getInt("isAgree", 0);
    }

    /**
     * 存储司机是否培训接单
     *
     * @param context
     * @param value
     */
    public static void setTrainingThrough(Context context, int value) {
        Editor editor = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE)
                .edit();
        editor.putInt("isTrainingThrough", value);
        editor.commit();
    }

    /**
     * 判断是否有培训接单
     *
     * @param context
     * @return
     */
    public static int getTrainingThrough(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE);
        return prefs.getInt("isTrainingThrough", 0);
    }

    /**
     * 是否更新过并且切换账户再启
     *
     * @param context
     * @return
     */
    public static boolean isUpdatedAndLogouted(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE);
        // True only when the stored value equals the version code that PushWakeUtils reports now.
        // After setUpdatedAndLogouted runs while the app reports 12, this stays true while it
        // reports 12. It turns false once the app reports 13, until the setter runs again. If
        // nothing was stored, the default 0 is compared instead.
        return prefs.getInt(UPDATED_AND_LOGOUTED_KEY, 0) == PushWakeUtils.getVersionCode(context.getApplicationContext());
    }

    /**
     * 更新过并且切换账户再启
     *
     * @param context
     */
    public static void setUpdatedAndLogouted(Context context) {
        Editor editor = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE)
                .edit();
        // Stores the current version code rather than a boolean, so the marker stops matching once
        // the version changes.
        editor.putInt(UPDATED_AND_LOGOUTED_KEY, PushWakeUtils.getVersionCode(context.getApplicationContext()));
        editor.commit();
    }

    /**
     * 存储司机订单协议网址
     *
     * @param context
     * @param value
     */
    public static void setAgreementUrl(Context context, String value) {
        Editor editor = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE)
                .edit();
        editor.putString("agreementUrl", value);
        editor.commit();
    }

    /**
     * 获取司机订单协议网址
     *
     * @param context
     * @return
     */
    public static String getAgreementUrl(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE);
        // Returns null when no URL has been saved.
        return prefs.getString("agreementUrl", null);
    }

    /**
     * 获取注册阶段
     *
     * @param context
     * @return
     */
    public static int getDriverRegState(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE);
        // Returns 0 when no registration stage has been saved; setDriverRegState stores any int as
        // it is.
        return prefs.getInt("driver_reg_state", 0);
    }

    /**
     * 设置注册阶段
     *
     * @param context
     * @param value
     */
    public static void setDriverRegState(Context context, int value) {
        Editor editor = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE)
                .edit();
        editor.putInt("driver_reg_state", value);
        editor.commit();
    }
    /** SharedPreferences中获取导航设置 */
    public static String getNavSetting(Context mContext ){
    	SharedPreferences prefs = mContext.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE);
      // Returns null when no navigation setting has been saved. Otherwise it returns whatever
      // string setNavSetting stored.
      return prefs.getString("nav_setting", null);
    }
    /** 存到SharedPreferences */
    public static void setNavSetting(Context context, String value) {
        Editor editor = context.getApplicationContext()
                .getSharedPreferences(DRIVER_INFO_PREFS, Context.MODE_PRIVATE)
                .edit();
        editor.putString("nav_setting", value);
        editor.commit();
    }
    public static long getConfigTime(Context context) {
         SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(CONFIG_TIME_KEY, Context.MODE_PRIVATE);
          // The value is read twice, once for the debug log and once for the return.
          AppLog.debug("SharedPreferences", prefs.getLong(CONFIG_TIME_KEY,0)+"");
		return prefs.getLong(CONFIG_TIME_KEY,0);
    }

}
