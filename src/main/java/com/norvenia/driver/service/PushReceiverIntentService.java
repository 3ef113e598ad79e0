/*
 * Receives Aliyun push callbacks: custom messages go to PushMessageHandler on the main looper, and
 * notification events are only logged. The final helpers turn a push into a one-time toast, a
 * dialog activity, or a system notification whose tap opens an order page or MainActivity; none of
 * them is called inside this class. Order-page notifications use the order id from the protocol's
 * query string and plain ones use the message id, each parsed as an int for NotificationHelper.
 */
package com.norvenia.driver.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.push.ToastUtils;
import app.util.AppLog;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.norvenia.driver.R;
import com.norvenia.driver.activity.CurrentlyOrderRevenueActivity;
import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.controller.activity.DriverGetMoney5000;
import com.norvenia.driver.controller.activity.MainActivity;
import com.norvenia.driver.controller.activity.MessageDialogActivity;
import com.norvenia.driver.utilsnew.NotificationHelper;

import java.util.Map;

/**
 * Description： 阿里云推送
 */

public class PushReceiverIntentService extends AliyunMessageIntentService {
    private static final String TAG = "PushIntentService";

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // The handler is bound to the main looper, so PushMessageHandler runs on the UI thread
        // whatever thread delivered the message.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PushMessageHandler(this, cPushMessage ,context));
    }


    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Only logs; the extra map may be null, and each entry is logged on its own.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i(TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.i(TAG, "@收到通知" + " && " + "自定义消息为空");
        }
        Log.i(TAG, "收到一条推送通知" + " ： " + title);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(TAG, "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i(TAG, "onNotificationRemoved" + " ： " + messageId);
    }


    // 仅第一次显示‘测试成功’提示
    final void showTestSuccessOnce(Context context) {
        // A missing key reads as true, so only the first call ever toasts; every call then stores
        // false.
        SharedPreferences sharedPreferences = context.getSharedPreferences("isOver", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("isOver", true)) {
            ToastUtils.showToast("测试成功", context);
        }
        sharedPreferences.edit().putBoolean("isOver", false).commit();
    }

    // 以弹框形式输出推送内容
    final void showMessageDialog(Context context, String content, String actionType, String url, boolean flag) {
        AppLog.debug(TAG, "content=" + content + "，actionType=" + actionType + ",url=" + url);

        Intent intent_message = new Intent(context, MessageDialogActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the context here need not be an Activity.
        intent_message.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent_message.putExtra("push_message_dialog_content", content);
        intent_message.putExtra("push_message_dialog_action_type", actionType);
        intent_message.putExtra("push_message_dialog_action_url", url);
        intent_message.putExtra("isNeedPlayVoice", flag);
        context.startActivity(intent_message);
    }

    // 处理协议，点击推送跳转对应业务代码
    final void handleProtocolNotification(Context context, PushInfo info) {
        Intent intent = null;
        String orderId = null;
        // An empty protocol leaves intent null, so the method returns at the null check below
        // without notifying. The checks run in order, so a protocol containing "page=orderIncome"
        // is never treated as the collection page.
        if (!TextUtils.isEmpty(info.getProtocol())) {
            if (info.getProtocol().contains("page=orderIncome")) {
                intent = new Intent(context, CurrentlyOrderRevenueActivity.class);
            } else if (info.getProtocol().contains("page=orderCollectionInfo2")) {
                intent = new Intent(context, DriverGetMoney5000.class);
                intent.putExtra("orderId", info.getOrderNum());
            } else {
                return;
            }
            try {
                // A query of page=orderIncome&orderId=123 yields orderId "123". A missing query,
                // or an orderId pair with no "=", throws inside the try and the method returns.
                String urlTemp = Uri.parse(info.getProtocol()).getQuery();
                String[] ss = urlTemp.split("&");
                for (String s : ss) {
                    String key = s.split("=")[0];
                    if (key.equals("orderId")) {
                        orderId = s.split("=")[1];
                    }
                }

                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                // For the collection page this overwrites the orderId extra taken from getOrderNum
                // with the one from the query.
                intent.putExtra("orderId", orderId);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        if (intent == null) {
            return;
        }
        // Uptime cast to int gives each notification its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras if a code repeats.
        int requestCode = (int) SystemClock.uptimeMillis();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = info.getTitle();
        String summary = info.getMsg();

        if (orderId == null) {
            return;
        }
        // An orderId that is not a valid int makes Integer.parseInt throw NumberFormatException
        // here, outside the try block.
        NotificationHelper helper = new NotificationHelper(context, Integer.parseInt(orderId));
        // The compat builder serves API levels below 16 too, so both branches show the same way.
        if (Build.VERSION.SDK_INT < 16) {
            helper.showNotification(pendingIntent, R.drawable.ic_launcher, "您有一条新通知", title, summary, true, true, false);
        } else {
            helper.showNotification(pendingIntent, R.drawable.ic_launcher, "您有一条新通知", title, summary, true, true, false);
        }
    }

    // 推送，默认点击跳转首页
    final void showMainNotification(Context context, PushInfo info, String messageId) {
        String title = info.getTitle();
        String summary = info.getMsg();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Same rule for messageId: a null or non-numeric id throws NumberFormatException.
        NotificationHelper helper = new NotificationHelper(context, Integer.parseInt(messageId));
        if (Build.VERSION.SDK_INT < 16) {
            helper.showNotification(pendingIntent, R.drawable.ic_launcher, "您有一条新通知", title, summary, true, true, false);
        } else {
            helper.showNotification(pendingIntent, R.drawable.ic_launcher, "您有一条新通知", title, summary, true, true, false);
        }
    }

}
