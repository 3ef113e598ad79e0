/*
 * Receives callbacks from the push SDK's MessageReceiver. The notification callbacks only log.
 * onMessage parses each custom message's JSON into a PushInfo and drops it unless the channel is 0
 * and the action is non-empty. It then wakes the device and dispatches on the action code.
 * Depending on the code it flips a preference flag, opens a message dialog, shows a notification
 * through NotificationHelper, starts a service or a location update, or sends a report of the last
 * location upload time. Codes not listed go to PushInfoHandler, but only for a logged-in driver.
 */
package com.norvenia.driver.controller.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.driver.request.DriverRequester;
import app.push.ToastUtils;
import app.util.AppLog;
import app.util.PushWakeUtils;
import app.config.ConfigKey;
import app.config.ConfigUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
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
import java.util.Map;

public class PushMessageReceiver extends MessageReceiver {
    private static final String TAG = "JPushReceiver";

    /**
     * The isOver flag defaults to true when it was never written. The toast shows only while the
     * flag is true, and false is then written on every call, so only the first 600000 push after
     * the preference is cleared shows the toast; commit writes synchronously.
     */
    private void handleOverFlag(Context context) {
        SharedPreferences editor = context.getSharedPreferences("isOver", 0);
        boolean mBoolean = editor.getBoolean("isOver", true);
        if (mBoolean) {
            ToastUtils.showToast("测试成功", context);
        }
        editor.edit().putBoolean("isOver", false).commit();
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> map) {
        // The extras map can be null here; each entry is logged, and otherwise a single
        // empty-extras line is logged.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Log.i(TAG, "@Get diy param : Key=" + ((String) entry.getKey()) + " , Value=" + ((String) entry.getValue()));
            }
        } else {
            Log.i(TAG, "@收到通知 && 自定义消息为空");
        }
        Log.i(TAG, "收到一条推送通知 ： " + title);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(TAG, "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i(TAG, "onNotificationRemoved ： " + messageId);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        String jPushMsg = cPushMessage.getContent();
        AppLog.debug(TAG, "----推送的消息----" + jPushMsg);
        PushInfo pushInfo;
        try {
            // Gson returns null for empty content, which the null check handles; malformed JSON
            // raises JsonSyntaxException, which prints the stack trace and drops the message.
            pushInfo = new Gson().fromJson(jPushMsg, PushInfo.class);
            if (pushInfo == null) {
                return;
            }
            // Only channel 0 messages are handled; any other channel returns before the device is
            // woken.
            boolean b = pushInfo.getChannel() == 0;
            if (!b) {
                return;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }
        // A switch on a null String throws NullPointerException, so null or empty actions return
        // here first.
        if (TextUtils.isEmpty(pushInfo.getAction())) {
            return;
        }
        // The device is woken for every message that passes the checks above, before any action
        // runs.
        PushWakeUtils.wakeUp(context);
        switch (pushInfo.getAction()) {
            case "600000":
                handleOverFlag(context);
                return;
            // Both codes open the same dialog with voice playback off; when a protocol is present
            // it replaces the URL as the dialog's link.
            case "400000":
            case "500000":
                if (TextUtils.isEmpty(pushInfo.getProtocol())) {
                    showMessageDialog(context, pushInfo.getMsg(), pushInfo.getButton_name(), pushInfo.getUrl(), false);
                    return;
                } else {
                    showMessageDialog(context, pushInfo.getMsg(), pushInfo.getButton_name(), pushInfo.getProtocol(), false);
                    return;
                }
            // Protocol notifications are shown only to a logged-in driver; otherwise the message
            // is dropped.
            case "410000":
                if (LoginUtil.isLoggedIn(context)) {
                    showProtocolNotification(context, pushInfo);
                    return;
                }
                return;
            case "700001":
                context.getApplicationContext().startService(new Intent(context, AlarmService.class));
                return;
            // A location update is requested only when the driver is logged in.
            case "700002":
                if (LoginUtil.isLoggedIn(context)) {
                    AMAPLocationService.requestLocationUpdate(context);
                    return;
                }
                return;
            case "1000000":
                // This stays 0 when no upload time was ever stored, and new Date(0) then formats
                // as the epoch start in the device's default time zone.
                long lastUploadLocationTime = 0;
                String lastUploadLocationTimeStr = ConfigUtils.getConfig(context, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP);
                if (!TextUtils.isEmpty(lastUploadLocationTimeStr)) {
                    // A stored value that is not a plain long throws NumberFormatException out of
                    // onMessage.
                    lastUploadLocationTime = Long.parseLong(lastUploadLocationTimeStr);
                }
                // The previous upload time was already read above, so the report describes the
                // state from before this push, whatever this request updates.
                AMAPLocationService.requestLocationUpdate(context);
                UploadLogInfoBean bean = new UploadLogInfoBean();
                bean.setLastUploadLocationTime(lastUploadLocationTime);
                // A readable copy of the same timestamp; SimpleDateFormat uses the default locale
                // and time zone.
                bean.setLastUploadLocationTimeStr(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(lastUploadLocationTime)));
                // The push's st field must parse as a long or NumberFormatException escapes; the
                // bean is sent as JSON, and the callback ignores every outcome.
                DriverRequester.getInstance(context).request(new PushReceiverCallback(this), Long.parseLong(pushInfo.getSt()), JsonUtils.toJson(bean));
                return;
            // Codes 1100000 to 1100007 show a notification that opens MainActivity, with the
            // numeric code itself as id; 1100004 is not listed, so it falls to default.
            case "1100000":
                showActionNotification(context, pushInfo, "1100000");
                return;
            case "1100001":
                showActionNotification(context, pushInfo, "1100001");
                return;
            // The sound plays on its own thread, and only when no call is active, after
            // PushWakeUtils.keepAwake; the notification is shown in either case.
            case "1100002":
                if (!DeviceUtils.isInCall(context)) {
                    PushWakeUtils.keepAwake(context);
                    new Thread(new PlaySound2ThreadTask(this, context)).start();
                }
                showActionNotification(context, pushInfo, "1100002");
                return;
            // Same handling as 1100002, except that it plays sound1 instead of sound2.
            case "1100003":
                if (!DeviceUtils.isInCall(context)) {
                    PushWakeUtils.keepAwake(context);
                    new Thread(new PlaySound1ThreadTask(this, context)).start();
                }
                showActionNotification(context, pushInfo, "1100003");
                return;
            case "1100005":
                showActionNotification(context, pushInfo, "1100005");
                return;
            case "1100006":
                showActionNotification(context, pushInfo, "1100006");
                return;
            case "1100007":
                showActionNotification(context, pushInfo, "1100007");
                return;
            default:
                // Any other action goes to PushInfoHandler, but only for a logged-in driver.
                if (LoginUtil.isLoggedIn(context)) {
                    PushInfoHandler.handle(context, pushInfo);
                    return;
                }
                return;
        }
    }

    /**
     * Starts MessageDialogActivity directly from the receiver's context. The text, the button
     * label (stored under the action-type key) and the link are passed as extras.
     */
    private void showMessageDialog(Context context, String content, String actionType, String url, boolean isNeedPlayVoice) {
        AppLog.debug(TAG, "content=" + content + "，actionType=" + actionType + ",url=" + url);
        Intent intent = new Intent(context, MessageDialogActivity.class);
        intent.setFlags(268697600);
        intent.putExtra("push_message_dialog_content", content);
        intent.putExtra("push_message_dialog_action_type", actionType);
        intent.putExtra("push_message_dialog_action_url", url);
        intent.putExtra("isNeedPlayVoice", isNeedPlayVoice);
        context.startActivity(intent);
    }

    /**
     * The protocol string picks the screen: orderIncome opens CurrentlyOrderRevenueActivity,
     * orderCollectionInfo2 opens DriverGetMoney5000, and any other protocol is dropped. The
     * orderId query value then serves as both the intent extra and the notification id.
     */
    private void showProtocolNotification(Context context, PushInfo pushInfo) {
        Intent intent = null;
        String orderNum = null;
        if (!TextUtils.isEmpty(pushInfo.getProtocol())) {
            // The markers are checked in this order, so a protocol containing both opens the
            // revenue screen.
            if (pushInfo.getProtocol().contains("page=orderIncome")) {
                intent = new Intent(context, CurrentlyOrderRevenueActivity.class);
            } else if (pushInfo.getProtocol().contains("page=orderCollectionInfo2")) {
                intent = new Intent(context, DriverGetMoney5000.class);
                // This extra is replaced below by the orderId taken from the protocol's query,
                // because putExtra with the same key overwrites it.
                intent.putExtra("orderId", pushInfo.getOrderNum());
            } else {
                return;
            }
            try {
                // The query is split on & and each pair on =. For example,
                // page=orderIncome&orderId=12345 sets orderNum to 12345, and a later orderId pair
                // wins. A null query, or an orderId pair with nothing after =, throws and is
                // caught below.
                for (String str : Uri.parse(pushInfo.getProtocol()).getQuery().split("&")) {
                    String[] split = str.split("=");
                    if (split[0].equals("orderId")) {
                        orderNum = str.split("=")[1];
                    }
                }
                // Without an orderId there is no notification id, so nothing is shown.
                if (TextUtils.isEmpty(orderNum)) {
                    return;
                }
                intent.putExtra("orderId", orderNum);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Without a protocol there is no target screen to open
        if (intent == null) {
            return;
        }
        intent.setFlags(536870912);
        // The request code comes from uptime millis truncated to int, so PendingIntents built at
        // different moments stay distinct and an earlier notification keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, 134217728);
        String title=pushInfo.getTitle();
        String content = pushInfo.getMsg();
        if (orderNum == null) {
            return;
        }
        // orderNum must parse as an int, and this parse is outside the try, so non-digits or
        // values above Integer.MAX_VALUE throw NumberFormatException out of onMessage.
        NotificationHelper helper = new NotificationHelper(context, Integer.parseInt(orderNum));
        // Below API 16 a plain notification is used; 16 and above get the big-text style.
        if (Build.VERSION.SDK_INT < 16) {
            helper.showNotification(pendingIntent, R.drawable.ic_launcher, "您有一条新通知", title, content, true, true, false);
        } else {
            helper.showBigTextNotification(pendingIntent, R.drawable.ic_launcher, "您有一条新通知", title, content, true, true, false);
        }
    }

    /**
     * The notification opens MainActivity. The action code string, such as 1100005, is parsed as
     * the notification id, so every push of one code uses the same id.
     */
    private void showActionNotification(Context context, PushInfo pushInfo, String id) {
        String title = pushInfo.getTitle();
        String content = pushInfo.getMsg();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(536870912);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, 134217728);
        NotificationHelper helper = new NotificationHelper(context, Integer.parseInt(id));
        if (Build.VERSION.SDK_INT < 16) {
            helper.showNotification(pendingIntent, R.drawable.ic_launcher, "您有一条新通知", title, content, true, true, false);
        } else {
            helper.showBigTextNotification(pendingIntent, R.drawable.ic_launcher, "您有一条新通知", title, content, true, true, false);
        }
    }
}
