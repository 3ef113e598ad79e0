// Stand-in for the JPush SDK's delivery of a custom message: the SDK hands it to the app as the broadcast
// cn.jpush.android.intent.MESSAGE_RECEIVED (category: the app's package), with the message's text under
// cn.jpush.android.MESSAGE, to the app's own receivers. JPush's servers cannot be had, so the message is handed in.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

public final class MessageDelivery {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private MessageDelivery() {
    }

    public static void deliver(Context context, String message) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
