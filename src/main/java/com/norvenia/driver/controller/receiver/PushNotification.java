/*
 * Template for spoken push notifications. Subclasses construct it and call showNotification.
 * Unless shouldSkip is true, that method speaks the subclass's text when no call is active and
 * canSpeak allows. Speech goes either through speak right away or through ShowNotificationTask. It
 * then optionally posts a system notification and finally calls onAfterShow and onShown.
 * Subclasses change behaviour only through the protected hooks.
 */
package com.norvenia.driver.controller.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.utilsnew.DeviceUtils;

public abstract class PushNotification {
    public static final String CLASS_NAME = "com.norvenia.driver.controller.receiver.u";
    protected Context context;
    protected PushInfo pushInfo;
    protected Resources resources;

    protected abstract void onAfterShow();

    /**
     * A null pushInfo leaves context, pushInfo and resources all null, and every later method
     * reads them.
     */
    public PushNotification(Context context, PushInfo pushInfo) {
        if (pushInfo != null) {
            this.context = context;
            this.pushInfo = pushInfo;
            this.resources = context.getResources();
        }
    }

    private String getTitle() {
        return this.resources.getString(R.string.jpush_notification_title);
    }

    protected String getContentText() {
        return "";
    }

    protected PendingIntent getContentIntent() {
        return null;
    }

    /**
     * True only for one model string, compared after removing runs of spaces from Build.MODEL;
     * that model gets no vibration.
     */
    private boolean isOppoDevice() {
        if ("OPPOT29".equals(Build.MODEL.replaceAll(" +", "")))
            return true;
        return false;
    }

    protected String getSpeechText() {
        return "";
    }

    protected boolean shouldSkip() {
        return false;
    }

    protected boolean shouldShowNotification() {
        return true;
    }

    protected void onShown() {
    }

    protected boolean isSpeakImmediately() {
        return false;
    }

    protected boolean canSpeak() {
        return true;
    }

    /**
     * Checks the call state again, then plays the success sound and the speech on a new thread;
     * exceptions from the check or the thread start are printed and swallowed.
     */
    public void speak(String text) {
        try {
            if (!DeviceUtils.isInCall(this.context)) {
                new Thread(new PlaySuccessSpeechTask(this, text)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showNotification() {
        if (!shouldSkip()) {
            if (!DeviceUtils.isInCall(this.context)) {
                if (canSpeak()) {
                    // Immediate speech goes through speak, which adds the success sound first;
                    // otherwise ShowNotificationTask speaks without it.
                    if (isSpeakImmediately()) {
                        speak(getSpeechText());
                    } else {
                        new Thread(new ShowNotificationTask(this)).start();
                    }
                }
            }
            // This is independent of the speech branch: a call in progress mutes the speech, but
            // the notification is still posted.
            if (shouldShowNotification()) {
                NotificationManager notificationManager = (NotificationManager) this.context.getSystemService("notification");
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
                // getContentIntent is called twice, so an override that builds a new PendingIntent
                // builds it twice.
                if (getContentIntent() != null) {
                    builder.setContentIntent(getContentIntent());
                }

                builder.setSmallIcon(R.drawable.ic_launcher)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(getTitle())
                        .setContentText(getContentText());
                // The pattern is no delay, then two 1000 ms pulses with 1000 ms gaps; it is
                // skipped for that device model and during a call.
                if (!isOppoDevice() && !DeviceUtils.isInCall(this.context))
                    builder.setVibrate(new long[]{0, 1000, 1000, 1000, 1000});//设置振动
                Notification notification = builder.build();
                // Notification id from the last 9 digits of the order number so it fits in an int
                int notifyId = Integer.parseInt(this.pushInfo.getOrderNum().length() > 9 ? this.pushInfo.getOrderNum().substring(this.pushInfo.getOrderNum().length() - 9) : this.pushInfo.getOrderNum());
                notificationManager.notify(notifyId, notification);
            }
            // Both hooks run whether or not a notification was posted, but never when shouldSkip
            // is true.
            onAfterShow();
            onShown();
        }
    }
}
