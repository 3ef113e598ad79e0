/*
 * Static order helpers: server-adjusted time, and starting requests or screens for tabs, grab
 * details and temporary contact numbers. Network results go to callback objects, not return
 * values.
 */
package com.norvenia.driver.utilsnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;

import com.norvenia.driver.activity.GrabOrderDetailsActivity;

/**
 * 订单相关的工具
 */
public class OrderUtils {

    private OrderUtils() {
    }

    /**
     * 按服务器时间计的当前秒数：本地秒数减去保存的时间差（DIFERENCETIME），没有时间差时为本地秒数
     */
    public static long getTimeDiffSeconds(Context context) {
        long now = System.currentTimeMillis() / 1000;
        try {
            // Example: local 1000 s and a saved difference of 30 give 970. A missing or
            // non-numeric difference makes parseLong throw, and local time is used.
            return now - Long.parseLong(ConfigUtils.getConfig(context, ConfigKey.DIFERENCETIME));
        } catch (Exception e) {
            return now;
        }
    }

    /**
     * 读取活动页签，结果以 ActivityTabUpdateEventBean 发出
     */
    public static void loadTabInfo(Context context) {
        if (context == null) {
            return;
        }
        DriverRequester.getInstance(context).loadTabInfo(new TabInfoCallback());
    }

    /**
     * 打开抢单详情页
     */
    public static void openGrabOrder(Context context, String orderId) {
        Intent intent = new Intent(context, GrabOrderDetailsActivity.class);
        intent.putExtra("orderNum", orderId);
        // A non-Activity caller, such as a service or receiver, needs FLAG_ACTIVITY_NEW_TASK to
        // start the screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 向服务器申请联系人的临时号码，再提示拨打。
     *
     * @param index 0 为下单用户，1 为发货地联系人，2 起为第 index-1 个收货地联系人
     */
    public static void showTempCallDialog(Context context, String orderId, int index) {
        // The reply is handled by TempCallNumberCallback, which receives the same context.
        DriverRequester.getInstance(context).getCallNumber(new TempCallNumberCallback(context), orderId, index);
    }
}
