/*
 * Receives JPush custom messages, parses the message JSON into a PushInfo, and lets OrderCache
 * decide whether to process it. Pushes with an empty action are dropped. For the rest, a wake lock
 * is taken and the action code selects the work: a one-time test toast, message dialogs,
 * protocol-routed order notifications, a log upload, a location refresh, a location diagnostics
 * report, or plain notifications, some with sound and screen wake. Any other code goes to
 * PushInfoHandler when the driver is logged in. Notifications go through NotificationHelper,
 * numbered by order id or action code.
 */
package com.norvenia.driver.controller.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.order.OrderCache;
import app.push.ToastUtils;
import app.driver.request.DriverRequester;
import app.util.AppLog;
import app.util.PushWakeUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.activity.CurrentlyOrderRevenueActivity;
import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.bean.UploadLogInfoBean;
import com.norvenia.driver.controller.activity.DriverGetMoney5000;
import com.norvenia.driver.controller.activity.MainActivity;
import com.norvenia.driver.controller.activity.MessageDialogActivity;
import com.norvenia.driver.service.AMAPLocationService;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.utilsnew.JsonUtils;
import com.norvenia.driver.utilsnew.LoginUtil;
import com.norvenia.driver.utilsnew.NotificationHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jiongbull.jlog.qiniu.service.AlarmService;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 极光推送接收器
 */
public class JPush2Receiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    /**
     * 显示“测试成功”的弹窗，本方法会保证此弹窗最多显示1次
     *
     * @param context
     */
    private void showTestSuccessOnce(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isOver", Context.MODE_PRIVATE);
        // The flag defaults to true and is written false on every call, so the toast shows on the
        // first call and not on later ones.
        boolean isOver = sp.getBoolean("isOver", true);
        if (isOver) {
            ToastUtils.showToast("测试成功", context);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isOver", false);
        // commit writes synchronously, so the flag is stored before the receiver returns.
        editor.commit();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the custom-message action is handled; any other broadcast is ignored.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            Bundle bundle = intent.getExtras();
            // The bundle is read without a null check, so the intent must carry extras.
            String msg = bundle.getString("cn.jpush.android.MESSAGE");

            PushInfo pushInfo;
            try {
                AppLog.debug(TAG, "----推送的消息----" + msg);
                pushInfo = new Gson().fromJson(msg, PushInfo.class);
                // OrderCache decides from the parsed push and the tag whether to continue; a
                // rejected push returns before any wake lock is taken.
                if (!OrderCache.shouldProcessPush(pushInfo, TAG)) {
                    return;
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is logged and the push is dropped.
                e.printStackTrace();
                return;
            }

            // 如果具体的动作都取不到，不做任何响应
            if (TextUtils.isEmpty(pushInfo.getAction())) {
                return;
            }

            // The wake lock is taken only after the push passes filtering and has an action, and
            // before any case below runs.
            PushWakeUtils.acquireWakeLock(context);

            switch (pushInfo.getAction()) {
                // 测试推送
                case "600000": {
                    showTestSuccessOnce(context);
                    break;
                }
                // 自定义文本消息框的推送
                case "500000":
                // Both codes show the same dialog; the protocol route takes priority over the url,
                // and voice playback is off.
                case "400000": {
                    // 没有协议路由时使用url
                    if (TextUtils.isEmpty(pushInfo.getProtocol())) {
                        showMessageDialog(context, pushInfo.getMsg(),
                                pushInfo.getButton_name(), pushInfo.getUrl(), false);
                    } else {
                        showMessageDialog(context, pushInfo.getMsg(),
                                pushInfo.getButton_name(), pushInfo.getProtocol(), false);
                    }
                    break;
                }
                // 带协议路由的订单通知
                case "410000": {
                    // This and the other login checks return silently, so a logged-out device gets
                    // no order notification, location refresh or default handling.
                    if (!LoginUtil.isLoggedIn(context)) {
                        return;
                    }

                    showOrderNotification(context, pushInfo);
                    break;
                }
                // 上传log日志
                case "700001": {
                    // The log upload service is started from the application context.
                    Intent uploadLogs = new Intent(context, AlarmService.class);
                    context.getApplicationContext().startService(uploadLogs);
                    break;
                }
                case "700002": {
                    if (!LoginUtil.isLoggedIn(context)) {
                        return;
                    }

                    AMAPLocationService.requestLocationUpdate(context);
                    break;
                }
                case "1000000": {
                    // The last single-point upload time is read from config; an empty value counts
                    // as 0.
                    String uploadLocationTimes = ConfigUtils.getConfig(context, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP);
                    long lastUploadLocationTime = TextUtils.isEmpty(uploadLocationTimes) ? 0 : Long.parseLong(uploadLocationTimes);
                    // Location is asked for before the report, so the reported time is the one
                    // stored before this push arrived.
                    AMAPLocationService.requestLocationUpdate(context);
                    UploadLogInfoBean uploadLogInfoBean = new UploadLogInfoBean();
                    uploadLogInfoBean.setLastUploadLocationTime(lastUploadLocationTime);
                    // The stored value is treated as milliseconds and formatted as
                    // year-month-day-hour-minute-second in the device's time zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                    Date date = new Date(lastUploadLocationTime);
                    uploadLogInfoBean.setLastUploadLocationTimeStr(format.format(date));
                    // st must be a numeric string, because it is parsed to a long here; the report
                    // goes out with a callback that takes no action on the result.
                    DriverRequester.getInstance(context).uploadLogInfo(
                            new SilentRequestCallback(this),
                            Long.parseLong(pushInfo.getSt()),
                            JsonUtils.toJson(uploadLogInfoBean));
                    break;
                }
                // Plain notification that opens MainActivity; the action code doubles as the
                // notification number.
                case "1100000": {
                    showNotification(context, pushInfo, "1100000");
                    break;
                }
                // Outside a call, this lights the screen and plays a sound on a new thread before
                // posting the notification; 1100003 does the same with another sound task.
                case "1100002": {
                    if (!DeviceUtils.isInCall(context)) {
                        PushWakeUtils.lightScreen(context);
                        new Thread(new PlaySound2Task(this, context)).start();
                    }
                    showNotification(context, pushInfo, "1100002");
                    break;
                }
                case "1100003": {
                    if (!DeviceUtils.isInCall(context)) {
                        PushWakeUtils.lightScreen(context);
                        new Thread(new PlaySound1Task(this, context)).start();
                    }
                    showNotification(context, pushInfo, "1100003");
                    break;
                }
                case "1100001": {
                    showNotification(context, pushInfo, "1100001");
                    break;
                }
                case "1100005": {
                    showNotification(context, pushInfo, "1100005");
                    break;
                }
                case "1100006": {
                    showNotification(context, pushInfo, "1100006");
                    break;
                }
                case "1100007": {
                    showNotification(context, pushInfo, "1100007");
                    break;
                }
                default: {
                    // Any unlisted action goes to PushInfoHandler, but only for a logged-in
                    // driver.
                    if (!LoginUtil.isLoggedIn(context)) {
                        return;
                    }

                    PushInfoHandler.handle(context, pushInfo);
                    break;
                }
            }
        }
    }

    /**
     * 弹出消息弹窗
     *
     * @param context        Context
     * @param content        弹窗内容
     * @param actionType     弹窗按钮的动作要求,查看MessageDialogActivity类可知如何使用
     * @param url            弹窗按钮要跳转到的url
     * @param isNeedPlayVoic 是否需要播放语音
     */
    private void showMessageDialog(Context context, String content, String actionType,
                                   String url, boolean isNeedPlayVoic) {
        AppLog.debug(TAG, "content=" + content + "，actionType=" + actionType + ",url=" + url);
        Intent i = new Intent(context, MessageDialogActivity.class);
        // NEW_TASK is needed to start an activity from a receiver context, and NO_USER_ACTION
        // keeps the covered activity from getting onUserLeaveHint.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        i.putExtra("push_message_dialog_content", content);
        i.putExtra("push_message_dialog_action_type", actionType);
        i.putExtra("push_message_dialog_action_url", url);
        i.putExtra("isNeedPlayVoice", isNeedPlayVoic);
        context.startActivity(i);
    }

    /**
     * 订单消息通知
     *
     * @param context
     * @param pushInfo
     */
    private void showOrderNotification(Context context, PushInfo pushInfo) {
        Intent intent = null;
        String orderId = null;
        // Without a protocol, intent stays null and the method returns with no notification.
        if (!TextUtils.isEmpty(pushInfo.getProtocol())) {
            // orderIncome跳转到当前订单收入页面，orderCollectionInfo2跳转到DriverGetMoney5000页面，其他路由不处理
            String protocol = pushInfo.getProtocol();
            // Routing is by substring: orderIncome opens the revenue page, orderCollectionInfo2
            // opens DriverGetMoney5000 with the push's order number, and anything else stops here.
            if (protocol.contains("page=orderIncome")) {
                intent = new Intent(context, CurrentlyOrderRevenueActivity.class);
            } else if (protocol.contains("page=orderCollectionInfo2")) {
                intent = new Intent(context, DriverGetMoney5000.class);
                intent.putExtra("orderId", pushInfo.getOrderNum());
            } else {
                return;
            }
            // 获取订单的Id
            try {
                Uri uri = Uri.parse(protocol);
                String query = uri.getQuery();
                // The query is split on & and then =, and the last orderId wins; for example,
                // page=orderIncome&orderId=42 yields 42, which then replaces any orderId extra set
                // above.
                String[] params = query.split("&");
                for (String param : params) {
                    String[] oneParam = param.split("=");
                    if (oneParam[0].equals("orderId")) {
                        orderId = oneParam[1];
                    }
                }
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                intent.putExtra("orderId", orderId);
            } catch (Exception e) {
                // A missing query or a parameter with no value throws inside the try and is
                // logged, and no notification is shown.
                e.printStackTrace();
                return;
            }
        }
        if (intent == null) {
            return;
        }

        // 准备通知部分内容
        int requestCode = (int) SystemClock.uptimeMillis();// 防止其他消息重叠
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = pushInfo.getTitle();
        String msg = pushInfo.getMsg();
        if (orderId == null) {
            // 如果订单号为空，则不继续进行下去了
            return;
        }
        // The order id is parsed to an int for NotificationHelper, so it must be numeric or
        // parsing throws.
        NotificationHelper notificationHelper = new NotificationHelper(context,
                Integer.parseInt(orderId));

        //进行通知栏通知
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            notificationHelper.showNotification(contentIntent, R.drawable.ic_launcher,
                    "您有一条新通知", title, msg, true, true, false);
        } else {
            // Android4.1及以上版本的话采用bigtext的这种模式
            notificationHelper.showBigTextNotification(contentIntent, R.drawable.ic_launcher,
                    "您有一条新通知", title, msg, true, true, false);
        }
    }

    /**
     * 消息通知，点击后打开主页
     */
    private void showNotification(Context context, PushInfo pushInfo, String messageType) {
        // 准备通知部分内容
        String title = pushInfo.getTitle();
        String msg = pushInfo.getMsg();
        // Unlike order notifications, these always open MainActivity, whatever the action code.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The action code, for example 1100002, is parsed to the int given to NotificationHelper,
        // so each code always uses the same number.
        NotificationHelper notificationHelper = new NotificationHelper(context,
                Integer.parseInt(messageType));

        //进行通知栏通知
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            notificationHelper.showNotification(contentIntent, R.drawable.ic_launcher,
                    "您有一条新通知", title, msg, true, true, false);
        } else {
            // Android4.1及以上版本的话采用bigtext的这种模式
            notificationHelper.showBigTextNotification(contentIntent, R.drawable.ic_launcher,
                    "您有一条新通知", title, msg, true, true, false);
        }
    }
}
