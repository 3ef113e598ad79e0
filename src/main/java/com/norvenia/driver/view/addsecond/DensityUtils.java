/*
 * dp-to-px helpers, one taking a float and one an int. Both return whatever DeviceUtils.dpToPx
 * gives.
 */
package com.norvenia.driver.view.addsecond;

import android.content.Context;

import com.norvenia.driver.utilsnew.DeviceUtils;

/**
 * dp 转 px
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return DeviceUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return DeviceUtils.dpToPx(context, dp);
    }
}
