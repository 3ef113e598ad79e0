package com.norvenia.driver.controller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.driver.request.DriverRequester;

/**
 * The countdown of an order the driver grabbed ran out without an answer (extra "orderNum"): ask
 * the server whether the order became one of the driver's current orders
 * (GrabResultCallback tells the driver and marks the countdown entry).
 */
public class GetOrderStateService extends Service {

    static final String TAG = "GetOrderStateService";
    public static final String EXTRA_ORDER_NUM = "orderNum";

    /**
     * Orders asked about and not yet answered; the countdown timer starts the service on every
     * tick until the answer came.
     */
    final Set<String> pendingOrders = new HashSet<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String orderNum = intent == null ? null : intent.getStringExtra(EXTRA_ORDER_NUM);
        if (!TextUtils.isEmpty(orderNum) && pendingOrders.add(orderNum)) {
            DriverRequester.getInstance(getApplicationContext())
                    .getOrderList(new GrabResultCallback(this, orderNum), 1, 100, 5);
        }
        if (pendingOrders.isEmpty()) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /**
     * One order answered; the service ends when none is left.
     */
    void onOrderAnswered(String orderNum) {
        pendingOrders.remove(orderNum);
        if (pendingOrders.isEmpty()) {
            stopSelf();
        }
    }
}
