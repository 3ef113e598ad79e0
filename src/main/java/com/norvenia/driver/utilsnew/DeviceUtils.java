/*
 * Stateless static helpers grouped around the device: pixel conversion and screen metrics read
 * from the context's resources, settings and system properties, call-state detection, WeChat
 * presence, dialling and a centred popup. callCustomerService reads the stored number and hands it
 * to callPhone, which only opens the dialler.
 */
package com.norvenia.driver.utilsnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.push.ToastUtils;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;

/**
 * 设备相关的工具：尺寸换算、屏幕信息、通话状态、拨号等。
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A zero identifier means the platform dimension was not found, so 0 px is returned.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 屏幕亮度调节模式：1 自动，0 手动；读取失败时为手动
     */
    public static int getScreenMode(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            return Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
        }
    }

    /**
     * 读取系统属性，没有该属性或读取失败时返回 null
     */
    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection. Any failure
            // along the way becomes null, and so does an empty value.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 是否正在通话（响铃或通话中）
     */
    public static boolean isInCall(Context context) {
        if (context == null) {
            return false;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null TelephonyManager also falls through to the audio-mode check below.
            if (tm != null) {
                return tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
            }
        } catch (SecurityException e) {
            // 没有读取电话状态的权限时按音频模式判断
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A ringtone, in-call or in-communication audio mode counts as a call; the last also
        // covers voice-over-IP calls that the telephony state does not report.
        return am != null && (am.getMode() == AudioManager.MODE_IN_CALL
                || am.getMode() == AudioManager.MODE_IN_COMMUNICATION
                || am.getMode() == AudioManager.MODE_RINGTONE);
    }

    public static boolean isWeChatInstalled(Context context) {
        // A new API object is created on each call, with no app id, just to ask whether the WeChat
        // app is installed.
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    /**
     * 拨打配置中的客服电话
     */
    public static void callCustomerService(Context context) {
        String number = ConfigUtils.getConfig(context, ConfigKey.CUSTOM_SERVICE_NUMBER);
        // An unset or empty number shows a toast instead of opening the dialler.
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToastMessage(context, "未获取到客服电话");
            return;
        }
        callPhone(context, number);
    }

    /**
     * 打开拨号界面并填入号码
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            // ACTION_DIAL only fills the number in, so no call permission is needed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 图片地址加上按宽度缩放的参数（七牛图片处理）
     */
    public static String appendImageWidth(String url, int width) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Example: width 200 turns "a.jpg" into "a.jpg?imageView2/2/w/200" and "a.jpg?s=1" into
        // "a.jpg?s=1&imageView2/2/w/200".
        return url + (url.contains("?") ? "&" : "?") + "imageView2/2/w/" + width;
    }

    /**
     * 去掉城市名末尾的“市”，如“北京市”为“北京”
     */
    public static String trimCitySuffix(String city) {
        // The length check keeps a lone "市" as it is; null is returned unchanged.
        if (city != null && city.length() > 1 && city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    /**
     * 在当前页面中央弹出 content，点击 closeView 关闭
     */
    public static void showPopupWindow(View content, View closeView) {
        Context context = content.getContext();
        if (!(context instanceof Activity)) {
            // The popup needs an activity window to anchor to, so any other context silently shows
            // nothing.
            return;
        }
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // With a half-transparent black background set and outside touches enabled, tapping
        // outside the content dismisses the window. The true focusable flag lets the back key
        // dismiss it too.
        popupWindow.setOutsideTouchable(true);
        if (closeView != null) {
            closeView.setOnClickListener(new PopupDismissListener(popupWindow));
        }
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
