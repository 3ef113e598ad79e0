// Stand-in for the Aliyun push SDK's delivery of a message: the channel hands it to the app as ACTION_RECEIVE with
// type "message" (the form PushDelivery reads), as a broadcast to the app's MessageReceiver or, to an app that takes
// its pushes in an AliyunMessageIntentService, as a start of that service. Aliyun's servers cannot be had, so the
// message is handed in.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class MessageDelivery {
    private MessageDelivery() {
    }

    public static void toReceiver(Context context, String content) {
        Intent intent = message(content);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void toService(Context context, Class<? extends AliyunMessageIntentService> service, String content) {
        Intent intent = message(content);
        intent.setClass(context, service);
        context.startService(intent);
    }

    private static Intent message(String content) {
        Intent intent = new Intent(PushDelivery.ACTION_RECEIVE);
        intent.putExtra("type", "message");
        intent.putExtra("messageId", UUID.randomUUID().toString().replace("-", ""));
        intent.putExtra("content", content);
        return intent;
    }
}
