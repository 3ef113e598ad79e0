/*
 * Routes an order push to its handling by the exact action string. Each recognised code either
 * constructs a handler object, whose constructor does all the work, or, for the no-car order code,
 * stores a flag, posts an event and plays a sound on a new thread. Unknown codes are only logged,
 * and a null context, push or action does nothing.
 */
package com.norvenia.driver.controller.receiver;

import android.content.Context;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.AppLog;

import com.norvenia.driver.bean.NewBadOrderEventBean;
import com.norvenia.driver.bean.PushInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单类推送的分发：接收器自己不处理的动作都交到这里（仅在已登录时）。
 * Each PushNotification subclass does its work, and shows itself, from its constructor.
 */
public final class PushInfoHandler {
    private static final String TAG = "PushInfoHandler";

    /**
     * 新的可抢订单（zipmsg 中为压缩后的订单）
     */
    public static final String ACTION_AVAILABLE_ORDER = "100000";
    /**
     * 系统指派了新订单
     */
    public static final String ACTION_NEW_ORDER = "200000";
    /**
     * 订单被取消
     */
    public static final String ACTION_ORDER_CANCELLED = "300000";
    /**
     * 订单行程变更
     */
    public static final String ACTION_ORDER_CHANGED = "310000";
    /**
     * 新的无车订单
     */
    public static final String ACTION_NEW_BAD_ORDER = "800000";

    private PushInfoHandler() {
    }

    public static void handle(Context context, PushInfo pushInfo) {
        // The action check matters because a string switch on null throws NullPointerException.
        if (context == null || pushInfo == null || pushInfo.getAction() == null) {
            return;
        }
        switch (pushInfo.getAction()) {
            case ACTION_AVAILABLE_ORDER:
                new AvailableOrderPushHandler(context, pushInfo);
                break;
            case ACTION_NEW_ORDER:
                new NewOrderNotification(context, pushInfo);
                break;
            case ACTION_ORDER_CANCELLED:
                new CancelledOrderPushHandler(context, pushInfo);
                break;
            case ACTION_ORDER_CHANGED:
                new OrderChangedNotification(context, pushInfo);
                break;
            case ACTION_NEW_BAD_ORDER:
                // The flag is written before the event is posted, so a subscriber that reads
                // BAD_ORDER on delivery already sees "true".
                ConfigUtils.saveConfig(context, ConfigKey.BAD_ORDER, "true");
                EventBus.getDefault().post(new NewBadOrderEventBean());
                // The sound plays off the calling thread, so handle returns without waiting for
                // playback.
                new Thread(new PlayBadOrderSoundTask(context)).start();
                break;
            default:
                AppLog.debug(TAG, "未处理的推送动作:" + pushInfo.getAction());
                break;
        }
    }
}
