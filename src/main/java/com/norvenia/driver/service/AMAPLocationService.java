/*
 * Keeps a foreground, wake-locked service running that asks the AMap client for a high-accuracy
 * location every 10 s and tracks which order, if any, those readings belong to. onCreate shows the
 * notification, takes the wake lock, starts the location client, builds the Gson used for doubles
 * and queues two background jobs: a daemon job on this service's own JobManager and an
 * upload-check job on the shared JobManagerSingleton. Callers never bind; each static helper sends
 * an intent to onStartCommand. Every start command updates the order id persisted in the
 * "locationService" preferences, restarts the client when the last recorded reading is 120 s old
 * or older, and retakes the wake lock if it is not held.
 */
package com.norvenia.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.norvenia.driver.utilsnew.JobManagerSingleton;
import app.job.LastUploadCheckJob;
import app.job.LocationDaemonJob;
import app.util.AppLog;
import app.util.LogInitializer;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;

import com.activeandroid.ActiveAndroid;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norvenia.driver.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

/**
 * Description： 高德地图定位服务
 */

public class AMAPLocationService extends Service {
    private static final String UPDATE_LOCATION_ACTION = "ACTION_UPDATE_LOCATION_NOW";
    private static final String DAEMON_ACTION = "ACTION_DAEMON_BD_LOCATION_SERVICE";
    public final String logTag = "NewLocationService";
    private static final int LOCATION_INTERVAL_MS = 10000;
    private static final int RETRY_INTERVAL_MS = 5000;

    /**
     * Set in onCreate and returned by getInstance, so getInstance gives null until the system has
     * created the service.
     */
    private static AMAPLocationService instance;
    PowerManager.WakeLock wakeLock = null;

    private SharedPreferences preferences;

    int state = 11;
    int updateNowFlag = 0;
    long lastWakeTime;
    Context context;
    /**
     * Built lazily by getJobManager and null until its first call.
     */
    private JobManager jobManager;
    long lastUpdateMillis;


    /**
     * Null only before the first start command; after that it is the empty string when no order is
     * active, otherwise the last started order id.
     */
    String currentOrderId;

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
        instance = this;
        preferences = getSharedPreferences("locationService", MODE_PRIVATE);

        startForegroundNotification();
        acquireWakeLock();
        startLocationClient();

        c.i.a.d_2.b(this, AMAPLocationService.class, 10);

        // Both Double and double values go through BigDecimal.valueOf, and only fields marked
        // @Expose are written; if building fails the exception is only printed and gson stays
        // null.
        try {
            GsonBuilder gb = new GsonBuilder();
            gb.registerTypeAdapter(Double.class, new BigDecimalDoubleSerializer(this));
            gb.registerTypeAdapter(double.class, new PrimitiveDoubleSerializer(this));
            gson = gb.excludeFieldsWithoutExposeAnnotation().create();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 守护定位服务的后台任务
        Params params = new Params(1);
        params.setPersistent(false)
                .setRequiresNetwork(false)
                .setDelayMs(60000L)
                .setGroupId("BDLocationServiceDaemonJob");
        // Runs once after 60000 ms, is not persisted and needs no network. It goes to the
        // JobManager built by initJobManager, while the upload-check job below goes to
        // JobManagerSingleton's manager with a 600000 ms (ten-minute) delay.
        getJobManager().addJobInBackground(new LocationDaemonJob(params));
        // 10分钟检查一次最后上传时间（LastUploadCheckJob 自己续排）
        JobManagerSingleton.getInstance().getJobManager().addJobInBackground(new LastUploadCheckJob(
                new Params(1).setPersistent(false).setRequiresNetwork(false).setDelayMs(10 * 60 * 1000L).setGroupId("CheckLastUploadPositionTimestampJob")));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start extra always wins when both extras are present, and a stop is compared against
        // the persisted id rather than against currentOrderId.
        String startOrderId = intent.getStringExtra("startOrderId");
        String stopOrderId = intent.getStringExtra("stopOrderId");
        if (!TextUtils.isEmpty(startOrderId)) {
            currentOrderId = startOrderId;
        } else {
            String orderIdLocal = preferences.getString("orderId", "");
            // The persisted id is taken over only while currentOrderId is still null, which is the
            // first command after creation, so an order survives the service being recreated; e.g.
            // persisted "A" and no extras gives "A".
            if (currentOrderId == null) {
                currentOrderId = orderIdLocal;
            }
            // "ALL" clears any order; any other stop id clears only on an exact match, so
            // persisted "A" with stopOrderId "B" keeps "A".
            if (!TextUtils.isEmpty(stopOrderId) && stopOrderId.equals("ALL")) {
                currentOrderId = "";
            } else if (!TextUtils.isEmpty(stopOrderId) && !TextUtils.isEmpty(orderIdLocal) && orderIdLocal.equals(stopOrderId)) {
                currentOrderId = "";
            }
        }

        // commit writes synchronously, so the stored id already matches currentOrderId when the
        // next command compares a stop against it.
        preferences.edit().putString("orderId", currentOrderId).commit();

        // Skipped while lastLocationTime is null. The threshold is LOCATION_INTERVAL_MS * 12 =
        // 120000 ms, twelve 10 s intervals: a last reading 130 s ago restarts the client, one 90 s
        // ago does not.
        if (lastLocationTime != null){
            Date currentTime = new Date();
            long timeDisparity = currentTime.getTime() - lastLocationTime.getTime();
            if(timeDisparity >= LOCATION_INTERVAL_MS * 12){
                AppLog.warnQuiet(logTag, "onStartCommand" + "两次定位时间超过" + (LOCATION_INTERVAL_MS * 12 / 1000) + "s,重启定位");
                restartLocation();
            }
        }

        String action = intent.getAction();
        // Only the action sent by requestLocationUpdate sets the flag; other commands, including
        // wakeDaemon's, leave it unchanged.
        if (intent.getAction() != null && action.equals(UPDATE_LOCATION_ACTION)) {
            updateNowFlag = 1;
        }

        acquireWakeLock();
        // After the process is killed the system recreates the service and redelivers the last
        // intent, so its start or stop extras are applied again.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Creates the lock once and acquires it, with no timeout, whenever it is not held: a fix
     * releases it, so repeated starts do not stack acquisitions.
     */
    final void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    "PostLocationService");
        }
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    private void initJobManager() {
        com.birbit.android.jobqueue.config.Configuration.Builder builder = new com.birbit.android.jobqueue.config.Configuration.Builder(this)
                .customLogger(new SilentJobLogger(this))
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120);
        AppLog.debug(logTag, Build.VERSION.SDK_INT + " " + Build.VERSION_CODES.LOLLIPOP);
        // From Lollipop on, the framework JobScheduler is wired through MyJobService, which hands
        // back JobManagerSingleton's manager rather than the one built here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService.createSchedulerFor(getApplicationContext(), MyJobService.class), true);
        }
        jobManager = new JobManager(builder.build());
    }

    private void startLocationClient() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);

        // Interval is 10000 ms and the network timeout is 2 * 10000 = 20000 ms.
        locationOption = new AMapLocationClientOption();
        //设置高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        locationOption.setInterval(LOCATION_INTERVAL_MS);
        //设置是否返回地址信息
        locationOption.setNeedAddress(false);
        //设置不允许模拟位置
        locationOption.setMockEnable(false);
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(2 * LOCATION_INTERVAL_MS);
        //关闭缓存机制
        locationOption.setLocationCacheEnable(false);

        // restartLocation later stops and starts this same client, so these options stay in force
        // after a restart.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    public void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.norvenia.driver.AMAPLocationService";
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
            builder.setChannelId("com.norvenia.driver.AMAPLocationService");
        }
        builder.setAutoCancel(false);
        builder.setContentTitle("定位服务");
        builder.setContentText("摩范速运司机端定位服务");
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);
        // Id 10081 differs from AutomaticJudgmentService's 10082, so the two ongoing notifications
        // do not replace each other.
        startForeground(10081, builder.getNotification());
    }

    /**
     * Each static helper wraps startService in try/catch, so a refused start is printed and never
     * thrown to the caller.
     */
    public static void requestLocationUpdate(Context context) {
        try {
            Intent intent = new Intent(context, AMAPLocationService.class);
            intent.setAction(UPDATE_LOCATION_ACTION);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startLocationForOrder(Context context, String orderId) {
        try {
            Intent intent = new Intent(context, AMAPLocationService.class);
            intent.putExtra("startOrderId", orderId);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void startLocationService(Context context) {
        try {
            Intent intent = new Intent(context, AMAPLocationService.class);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until startLocationClient has built the client.
     */
    public void restartLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

    public static void stopLocationForOrder(Context context, String orderId) {
        try {
            Intent intent = new Intent(context, AMAPLocationService.class);
            intent.putExtra("stopOrderId", orderId);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onStartCommand has no branch for this action, so it only runs the common path: order
     * bookkeeping without extras, the 120 s stale-reading check and retaking the wake lock.
     */
    public static void wakeDaemon(Context context) {
        try {
            Intent intent = new Intent(context, AMAPLocationService.class);
            intent.setAction(DAEMON_ACTION);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Date lastLocationTime;


    /**
     * synchronized so two first callers racing here build only one JobManager.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            initJobManager();
        }
        return jobManager;
    }


    int serviceFlag;
    Date lastStartTime;
    int retryCount;


    //定位
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    public AMapLocationListener locationListener = new LocationUpdateListener(this);
    Gson gson;

    public static AMAPLocationService getInstance() {
        return instance;
    }
}
