package com.norvenia.driver.controller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.norvenia.driver.bean.OrderInfoPushBean;
import com.norvenia.driver.bean.event.AvailableOrderUpdateEventBean;

import org.greenrobot.eventbus.EventBus;

import app.order.OrderCache;
import app.util.AppLog;

/**
 * Takes pushed orders into the app. Type 1 (EXTRA_MESSAGE_TYPE): a new order to grab
 * (EXTRA_PUSH_BEAN) joins the countdown list, and the screens showing it are told. Runs on the
 * main thread, where the countdown timer walks the same list.
 */
public class ProcessPushService extends Service {

    static final String TAG = "ProcessPushService";

    public static final String EXTRA_MESSAGE_TYPE = "messageType";
    public static final String EXTRA_PUSH_BEAN = "pushBean";

    public static final int TYPE_AVAILABLE_ORDER = 1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int type = intent.getIntExtra(EXTRA_MESSAGE_TYPE, 0);
            if (type == TYPE_AVAILABLE_ORDER) {
                OrderInfoPushBean bean = intent.getParcelableExtra(EXTRA_PUSH_BEAN);
                if (bean != null) {
                    OrderCache.addCountdownOrder(getApplicationContext(), bean);
                    EventBus.getDefault().post(new AvailableOrderUpdateEventBean(bean));
                }
            } else {
                AppLog.warn(TAG, "unknown message type " + type);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
