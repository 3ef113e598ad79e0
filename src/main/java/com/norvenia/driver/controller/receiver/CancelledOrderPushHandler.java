/*
 * Handles an order-cancelled push. The constructor stops location updates for the order number. If
 * the order is cached, it stamps the dismissal time in seconds, adds the order to the dismissed
 * orders, posts a list refresh event, and shows a notification. The notification text includes the
 * order number, and tapping it reopens MainActivity.
 */
package com.norvenia.driver.controller.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.order.OrderCache;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.bean.event.ReflashCurrentOrderListEventBean;
import com.norvenia.driver.controller.activity.MainActivity;
import com.norvenia.driver.service.AMAPLocationService;

/**
 * 订单取消推送处理
 */
public class CancelledOrderPushHandler extends PushNotification {
    public static final String EXTRA_FROM_NOTIFICATION = "f";

    public CancelledOrderPushHandler(Context context, PushInfo info) {
        super(context, info);
        // All cancellation work runs during construction, so creating the handler is enough to
        // apply it.
        isOppoDevice();
    }

    @Override
    protected String getContentText() {
        String titleText = resources.getString(R.string.jpush_notification_msg_hascancledorder);
        return String.format(titleText, pushInfo.getOrderNum());
    }

    @Override
    protected PendingIntent getContentIntent() {
        Intent intentMain = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking a new one,
        // and NEW_TASK allows the launch from a non-activity context.
        intentMain.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intentMain.putExtra(EXTRA_FROM_NOTIFICATION, "");
        PendingIntent pendingIntent = PendingIntent
            .getActivity(context, 0, intentMain, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    @Override
    protected boolean shouldSkip() {
        return super.shouldSkip();
    }

    public void isOppoDevice() {
        AMAPLocationService.stopLocationForOrder(context, pushInfo.getOrderNum());
        OrderInfoBean order = OrderCache.findOrderByNum(pushInfo.getOrderNum());
        // With no cached order, nothing is stamped, refreshed or shown, but location updates have
        // already been stopped above.
        if (order != null) {
            // 记录消失时间,用于计时
            order.setDismissStartTimestamp(System.currentTimeMillis() / 1000);
            OrderCache.addDismissedOrder(order);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ReflashCurrentOrderListEventBean());
            showNotification();
        }
    }

    @Override
    protected String getSpeechText() {
        return "您有一个订单被取消，请注意查看";
    }

    @Override
    protected boolean isSpeakImmediately() {
        return true;
    }

    @Override
    protected void onAfterShow() {

    }
}
