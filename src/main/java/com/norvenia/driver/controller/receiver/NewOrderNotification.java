/*
 * Push notification for a newly assigned order. Building it runs the base showNotification flow
 * right away. That flow speaks the fixed assignment prompt at once through speak, with the success
 * sound first, unless a call is active, and it posts no system notification. If MainActivity is on
 * top, it then posts an event so the current order list is shown and refreshed.
 */
package com.norvenia.driver.controller.receiver;

import android.content.Context;

import app.util.ActivityChecker;

import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.bean.event.ShowAndReflashCurrentOrderListEventBean;

import org.greenrobot.eventbus.EventBus;

public class NewOrderNotification extends PushNotification {
    public static final String TYPE_NEW_ORDER = "p";

    public NewOrderNotification(Context context, PushInfo pushInfo) {
        super(context, pushInfo);
        showNotification();
    }

    @Override
    protected void onAfterShow() {
        if (ActivityChecker.isActivityTop(this.context, "MainActivity")) {
            EventBus.getDefault().post(new ShowAndReflashCurrentOrderListEventBean());
        }
    }

    @Override
    protected String getSpeechText() {
        return "系统为您分配了一个新订单，请注意响应";
    }

    @Override
    protected boolean shouldShowNotification() {
        return false;
    }

    @Override
    protected boolean isSpeakImmediately() {
        return true;
    }
}
