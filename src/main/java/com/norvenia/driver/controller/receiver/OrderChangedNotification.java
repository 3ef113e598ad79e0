/*
 * Push notification for a changed order. The constructor runs the base showNotification flow. That
 * flow speaks the fixed change prompt on a background thread through ShowNotificationTask, then
 * posts a system notification that shows the order number and opens MainActivity when tapped.
 */
package com.norvenia.driver.controller.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.controller.activity.MainActivity;

public class OrderChangedNotification extends PushNotification {
    public static final String EXTRA_TYPE = "o";

    public OrderChangedNotification(Context context, PushInfo pushInfo) {
        super(context, pushInfo);
        showNotification();
    }

    @Override
    protected String getContentText() {
        // The base class calls this while building the notification; the order number from the
        // push is formatted into the string resource.
        return String.format(this.resources.getString(R.string.jpush_notification_msg_hasmodifyedorder), new Object[]{this.pushInfo.getOrderNum()});
    }

    @Override
    protected PendingIntent getContentIntent() {
        Intent intentOfHasModifyed = new Intent(this.context, MainActivity.class);
        intentOfHasModifyed.setFlags(872415232);
        intentOfHasModifyed.putExtra(EXTRA_TYPE, "");
        // Request code 0 is shared by every instance, and extras do not make intents distinct, so
        // all of these notifications resolve to one PendingIntent.
        return PendingIntent.getActivity(this.context, 0, intentOfHasModifyed, 134217728);
    }

    @Override
    protected String getSpeechText() {
        return "您的订单行程已变更，请注意查看";
    }

    @Override
    protected boolean shouldSkip() {
        return super.shouldSkip();
    }

    @Override
    protected void onAfterShow() {
    }
}
