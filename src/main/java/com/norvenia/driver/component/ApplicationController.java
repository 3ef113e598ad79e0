/*
 * Sets up the application process: onCreate registers an activity lifecycle tracker and then runs
 * initSdks, which starts each library the app uses in a fixed sequence. The tracker's callbacks
 * increment four static counters. The static isForeground and isVisible compare those counters, so
 * any code can ask whether an activity is on screen without holding a reference to one.
 * initImageLoader is public and static, so it can be used apart from an instance.
 */
package com.norvenia.driver.component;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import app.config.ConfigUtils;
import app.order.OrderCache;
import app.push.PushManager;
import app.route.UriFormatter;
import app.util.LogInitializer;
import app.driver.core.util.RouteSearchListener;
import app.util.StartupIdHelper;
import app.util.UpdateConfig;

import cn.jpush.im.android.api.JMessageClient;

import com.activeandroid.ActiveAndroid;
import com.norvenia.driver.utilsnew.JobManagerSingleton;
import com.norvenia.driver.utilsnew.SoundEffectPlayer;
import com.baidu.mapapi.SDKInitializer;

import java.util.List;

import jiguang.chat.pickerimage.d.t_2;
import jiguang.chat.pickerimage.d.y;
import jiguang.chat.utils.D;
import jiguang.chat.utils.imagepicker.b_2;
import jiguang.chat.utils.imagepicker.f_2;
import jiguang.chat.utils.imagepicker.view.CropImageView;

import lib.common.config.ImagePickerConfig;
import lib.common.location.BaiduLocationHelper;

public class ApplicationController extends MultiDexApplication {
    /**
     * Used only as the second argument to D.a in initSdks.
     */
    private final static String configName = "JChat_configs";
    /**
     * 判断是否当前在前台
     */
    private static int resumedActivities = 0;
    /**
     * Paired with resumedActivities: each onActivityPaused adds one here, so the difference
     * between the two is the number of activities currently resumed.
     */
    private static int pausedActivities = 0;

    /**
     * Zeroes all four counters at once; right after this call, isForeground and isVisible both
     * report false.
     */
    public static void resetActivityCounters() {
        resumedActivities = pausedActivities = startedActivities = stoppedActivities = 0;
    }

    /**
     * This pair works like the resumed/paused pair but covers the wider started-to-stopped window.
     * In that window an activity is still visible even when it is paused behind a dialog or a
     * transparent activity.
     */
    private static int startedActivities = 0;
    private static int stoppedActivities = 0;

    /**
     * True while more resumes than pauses have been recorded. Opening A gives 1 to 0. Switching to
     * B runs A's pause and then B's resume, giving 1 to 1 and then 2 to 1. Leaving B gives 2 to 2,
     * which is false.
     */
    public static boolean isForeground() {
        return resumedActivities > pausedActivities;

    }

    /**
     * Same comparison on the start and stop counts. It stays true in the gap where the last
     * activity has paused but has not yet stopped.
     */
    public static boolean isVisible() {
        return startedActivities > stoppedActivities;
    }

    /**
     * Runs once from onCreate, and some steps depend on this order. Hawk must be built with its
     * storage before anything reads or writes through it. JobManagerSingleton must be initialized
     * before getJobManager() is used further down.
     */
    private void initSdks() {
        PushManager.init(this);

        j.a.a.a_2 storage = new j.a.a.a_2(this);
        // Hawk keeps its data through StorageCacheAdapter, which stores every value as a String in
        // the a_2 instance created on the line above.
        com.orhanobut.hawk.Hawk.init(this).setStorage(new StorageCacheAdapter(this, storage)).build();

        initImageLoader(getApplicationContext());

        OrderCache.startRefreshing(getApplicationContext());

        ActiveAndroid.initialize(getApplicationContext(), null);

        LogInitializer.initLogger(getApplicationContext());

        StartupIdHelper.initStartupUniqueId(getApplicationContext());

        ConfigUtils.initDeviceConfig(getApplicationContext());

        SDKInitializer.initialize(getApplicationContext());

        SoundEffectPlayer.getInstance().loadSound(getApplicationContext());
        initAnalytics();
        UriFormatter.init(getApplicationContext());

        JMessageClient.init(getApplicationContext(),true);
        JMessageClient.setDebugMode(false);

        t_2.f(getApplicationContext());

        UpdateConfig.checkUpdate(getApplicationContext());

        JobManagerSingleton.getInstance().init(getApplicationContext());
        // 货物照片上传失败后每15分钟重试（CargoPictureUploadJob 每次运行后再排下一次）
        com.birbit.android.jobqueue.Params cargoRetry = new com.birbit.android.jobqueue.Params(1);
        // Priority 1, not persisted, no network needed, with the first run after 900,000 ms (15 *
        // 60 * 1000). A non-persistent job does not survive process death, so scheduling it here
        // on each launch is what restarts the cycle. The group id makes jobs that share it run one
        // at a time.
        cargoRetry.setPersistent(false).setRequiresNetwork(false).setDelayMs(15 * 60 * 1000L).setGroupId("UploadCargoPictureJob");
        JobManagerSingleton.getInstance().getJobManager().addJobInBackground(new app.job.CargoPictureUploadJob(cargoRetry));

        y.a(getApplicationContext(),null);
        D.a(getApplicationContext(),configName);

        JMessageClient.setNotificationFlag(7);
        new BaiduLocationHelper(getApplicationContext());
        configureImagePicker();
    }

    /**
     * Applies fixed settings to the shared instance returned by f_2.i(); the only value taken from
     * elsewhere is ImagePickerConfig.selectLimit.
     */
    private void configureImagePicker() {
        f_2 imagePicker = f_2.i();
        imagePicker.a(new b_2());
        imagePicker.d(true);
        imagePicker.a(true);
        imagePicker.c(true);
        imagePicker.f(ImagePickerConfig.selectLimit);
        imagePicker.a(CropImageView.c_2.RECTANGLE);
        imagePicker.c(800);
        imagePicker.b(800);
        imagePicker.d(1000);
        imagePicker.e(1000);
    }

    /**
     * Starts analytics with the channel returned by RouteSearchListener.getChannel. Debug mode,
     * uncaught-exception capture and encryption are all switched off, so the analytics library
     * installs no crash handler of its own.
     */
    private void initAnalytics() {
        String channel = RouteSearchListener.getChannel(this);
        com.umeng.analytics.MobclickAgent.startWithConfigure(new com.umeng.analytics.MobclickAgent.UMAnalyticsConfig(this, "YOUR_APP_KEY", channel));
        com.umeng.analytics.MobclickAgent.setDebugMode(false);
        com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(false);
        com.umeng.analytics.MobclickAgent.enableEncrypt(false);
    }

    /**
     * Returns true only when the running-process list has an entry with this pid whose name equals
     * the package name. A secondary process, named as the package plus a ':' suffix, fails the
     * name check. A null list gives false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The tracker is registered before initSdks so that activity callbacks are counted from
        // the first one onward.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        initSdks();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }

    /**
     * A non-static inner class in which only the start, resume, pause and stop callbacks act, and
     * they only increment. The counts therefore grow for the life of the process unless
     * resetActivityCounters is called.
     */
    public class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            pausedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivities++;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            stoppedActivities++;
        }
    }

    /**
     * Builds the global display defaults. Images are kept in the memory cache but not on disk,
     * decoded as ARGB_8888 and stretched to exactly the target size. resetViewBeforeLoading clears
     * a reused ImageView first. new Handler() binds to the calling thread's Looper, so the caller
     * must be on a thread that has one, as onCreate's main thread does.
     */
    public static void initImageLoader(Context context) {
        com.nostra13.universalimageloader.core.DisplayImageOptions defaultDisplayImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .considerExifParams(true)
                .delayBeforeLoading(0)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                .handler(new Handler())
                .build();

        // Three loader threads run at normal priority (5). LIFO serves the newest request first,
        // so images for views just shown load before older queued ones. Only one decoded size per
        // image is kept in memory. The disk cache is capped at 52428800 bytes, which is 50 * 1024
        // * 1024.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(5)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .diskCacheSize(52428800)
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(defaultDisplayImageOptions)
                .build();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);
    }

}
