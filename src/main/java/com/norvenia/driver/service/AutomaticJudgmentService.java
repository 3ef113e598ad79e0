/*
 * Runs at most one OrderStateContext at a time inside a foreground service that holds a partial
 * wake lock. startJudgment and stopJudgment serialize the order to JSON and send it with action
 * "1" or "2"; onStartCommand parses it and, while holding the lock object, replaces or stops the
 * current context. onDestroy stops the context under the same lock and then releases the wake
 * lock.
 */
package com.norvenia.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import app.order.state.OrderStateContext;
import app.util.AppLog;
import app.util.LogInitializer;

import com.activeandroid.ActiveAndroid;
import com.norvenia.driver.R;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.utilsnew.JsonUtils;
import com.baidu.mapapi.SDKInitializer;

public class AutomaticJudgmentService extends Service {
    public static final int TYPE_START = 1;
    public static final int TYPE_STOP = 2;


    Context context;

    private OrderStateContext judgment;
    private OrderInfoBean currentOrder;
    private PowerManager.WakeLock wakeLock = null;
    private static final String TAG = "AutomaticJudgmentService";
    /**
     * Zero-length array used only as the monitor guarding judgment and currentOrder between
     * onStartCommand and onDestroy.
     */
    private byte[] lock = new byte[0];

    /**
     * Acquires only at the moment it creates the lock, so repeated calls never stack acquisitions;
     * onDestroy releases it and clears the field.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    "PostLocationService");
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Each new context gets its own OrderInfoBroadcastCallback bound to this service.
     */
    private OrderStateContext.OrderListener createJudgmentListener() {
        return new OrderInfoBroadcastCallback(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ActiveAndroid.initializeTableInfo(this);
        LogInitializer.initLogger(this);
        SDKInitializer.initialize(getApplicationContext());
        startForegroundNotification();
        acquireWakeLock();
    }

    @Override
    public void onDestroy() {
        // Held so a start command cannot install a new context while this one is being torn down.
        synchronized (lock) {
            if (judgment != null) {
                judgment.stop();
                judgment = null;
            }
            currentOrder = null;
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock){
            final String action = intent.getAction();
            String jsonStr = intent.getStringExtra("orderInfoBeanJson");
            // An intent without order JSON changes nothing, yet the service stays started.
            if(!TextUtils.isEmpty(jsonStr)){
                OrderInfoBean orderInfoBean = JsonUtils.fromJson(OrderInfoBean.class, jsonStr);
                // The actions are String.valueOf(TYPE_START) and String.valueOf(TYPE_STOP); any
                // other string falls through with no change.
                switch (action) {
                    case "1":
                        // A context is replaced only for a serving order with a different uuid:
                        // with current uuid "u1", incoming "u1" is ignored, while a serving "u2"
                        // stops the old context and builds a new one. A non-serving order never
                        // starts one.
                        if ((currentOrder == null || !orderInfoBean.getUuid().equals(currentOrder.getUuid())) && orderInfoBean.isServingOrder()) {
                            if (judgment != null) {
                                judgment.stop();
                            }
                            currentOrder = orderInfoBean;
                            judgment = new OrderStateContext(this, currentOrder, true);
                            judgment.addListener(createJudgmentListener());
                        }
                        break;
                    case "2":
                        // A stop matches by orderId, not uuid, and only against the current order;
                        // a stop for any other order does nothing.
                        if (currentOrder != null && orderInfoBean.getOrderId().equals(currentOrder.getOrderId())) {
                            if (judgment != null) {
                                judgment.stop();
                            }
                            currentOrder = null;
                        }
                        break;
                }
            }
        }
        return Service.START_REDELIVER_INTENT;
    }

    public static void startJudgment(Context context, OrderInfoBean orderInfoBean, int type) {
        Intent intent = new Intent(context, AutomaticJudgmentService.class);
        // The type argument only reaches the log line; the intent always carries the start action.
        intent.setAction(String.valueOf(TYPE_START));
        intent.putExtra("orderInfoBeanJson", JsonUtils.toJson(orderInfoBean));
        context.startService(intent);

        AppLog.errorQuiet(TAG, "startAutomaticJudgment:" + type + " orderInfoBean=" + orderInfoBean.toString());
    }

    public static void stopJudgment(Context context, OrderInfoBean orderInfoBean) {
        Intent intent = new Intent(context, AutomaticJudgmentService.class);
        intent.setAction(String.valueOf(TYPE_STOP));
        intent.putExtra("orderInfoBeanJson", JsonUtils.toJson(orderInfoBean));
        context.startService(intent);
    }


    public void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.norvenia.driver.AutomaticJudgmentService";
            String channelName = "Channel One";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent("MainActivity");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, 0);

        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("com.norvenia.driver.AutomaticJudgmentService");
        }
        builder.setAutoCancel(false);
        builder.setContentTitle("订单服务");
        builder.setContentText("摩范速运司机端订单服务");
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);
        // Id 10082 keeps this notification apart from the location service's 10081.
        startForeground(10082, builder.getNotification());
    }

}
