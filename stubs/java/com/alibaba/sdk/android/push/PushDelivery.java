// Stand-in helper for the Aliyun push SDK: reads a delivered push from the intent the SDK's
// channel hands to the app (the receiver's and the intent service's common form):
//   action ACTION_RECEIVE  with "type" = "message":      "messageId", "title", "content"
//   action ACTION_RECEIVE  with "type" = "notification": "messageId", "title", "summary",
//       "extraMap" (a JSON object of strings); with "inApp" = true also "openType" (int),
//       "openActivity", "openUrl"
//   action ACTION_OPENED   "title", "summary", "extraMap" (as JSON text); "noAction" = true when
//       the notification had nothing to open
//   action ACTION_REMOVED  "messageId"
package com.alibaba.sdk.android.push;

import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class PushDelivery {
    static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    static final int MESSAGE = 1;
    static final int NOTIFICATION = 2;
    static final int NOTIFICATION_IN_APP = 3;
    static final int OPENED = 4;
    static final int OPENED_NO_ACTION = 5;
    static final int REMOVED = 6;
    static final int UNKNOWN = 0;

    final int kind;
    final String messageId;
    final String title;
    final String summary;
    final String extraJson;
    final int openType;
    final String openActivity;
    final String openUrl;

    PushDelivery(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        messageId = extra(intent, "messageId");
        title = extra(intent, "title");
        extraJson = extra(intent, "extraMap");
        openType = intent == null ? 0 : intent.getIntExtra("openType", 0);
        openActivity = extra(intent, "openActivity");
        openUrl = extra(intent, "openUrl");
        if (ACTION_RECEIVE.equals(action) && "message".equals(intent.getStringExtra("type"))) {
            kind = MESSAGE;
            summary = extra(intent, "content");
        } else if (ACTION_RECEIVE.equals(action) && "notification".equals(intent.getStringExtra("type"))) {
            kind = intent.getBooleanExtra("inApp", false) ? NOTIFICATION_IN_APP : NOTIFICATION;
            summary = extra(intent, "summary");
        } else if (ACTION_OPENED.equals(action)) {
            kind = intent.getBooleanExtra("noAction", false) ? OPENED_NO_ACTION : OPENED;
            summary = extra(intent, "summary");
        } else if (ACTION_REMOVED.equals(action)) {
            kind = REMOVED;
            summary = null;
        } else {
            kind = UNKNOWN;
            summary = null;
        }
    }

    private static String extra(Intent intent, String name) {
        return intent == null ? null : intent.getStringExtra(name);
    }

    CPushMessage message() {
        return new CPushMessage(messageId, title, summary);
    }

    /** the extra map's entries; an absent or unreadable map gives an empty one */
    Map<String, String> extraMap() {
        Map<String, String> map = new HashMap<>();
        if (extraJson == null || extraJson.isEmpty()) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(extraJson);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                map.put(name, json.optString(name));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }
}
