// Stand-in for the Aliyun push SDK's MessageReceiver: a BroadcastReceiver that reads a delivered
// push (see PushDelivery for the intent's form) and hands it to the hook the app overrides.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushDelivery push = new PushDelivery(intent);
        switch (push.kind) {
            case PushDelivery.MESSAGE:
                onMessage(context, push.message());
                break;
            case PushDelivery.NOTIFICATION:
                onNotification(context, push.title, push.summary, push.extraMap());
                break;
            case PushDelivery.NOTIFICATION_IN_APP:
                onNotificationReceivedInApp(context, push.title, push.summary, push.extraMap(),
                        push.openType, push.openActivity, push.openUrl);
                break;
            case PushDelivery.OPENED:
                onNotificationOpened(context, push.title, push.summary, push.extraJson);
                break;
            case PushDelivery.OPENED_NO_ACTION:
                onNotificationClickedWithNoAction(context, push.title, push.summary, push.extraJson);
                break;
            case PushDelivery.REMOVED:
                onNotificationRemoved(context, push.messageId);
                break;
            default:
                break;
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
