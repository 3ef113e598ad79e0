/*
 * Builds and posts notifications under one id chosen at construction, so each show call replaces
 * this helper's earlier notification. Most methods fill a shared NotificationCompat builder
 * through applyCommonSettings and post it with buildAndNotify. The big-text variant uses a
 * separate platform builder instead, and the progress variant hands the shared builder to a
 * background ProgressRunnable. Because the compat builder lasts between calls, large icons,
 * progress and actions set by one call can remain on later notifications until
 * showActionNotification starts a fresh builder.
 */
package com.norvenia.driver.utilsnew;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.ArrayList;

@SuppressLint({"NewApi"})
public class NotificationHelper {

  int timestamp = (int)SystemClock.uptimeMillis();
  private NotificationManager notificationManager;
  private Notification notification;
  private Context context;
  private int notificationId;
  private Notification.Builder builder;
  private static final int DEFAULT_FLAGS = 4;
  // Package-visible so ProgressRunnable can change the progress on it between posts.
  NotificationCompat.Builder compatBuilder;

  public NotificationHelper(Context context, int notificationId) {
    this.notificationId = notificationId;
    this.context = context;
    // "notification" is the name of the system notification service.
    this.notificationManager = (NotificationManager) this.context
        .getSystemService("notification");
    this.compatBuilder = new NotificationCompat.Builder(this.context);
  }

  // Sets the fields that every compat variant shares. Auto-cancel removes the notification when it
  // is tapped, and priority 1 is the high priority level.
  private void applyCommonSettings(PendingIntent pendingIntent, int smallId, String tickerMsg,
      String contentTitle, String contentText, boolean hasSound, boolean hasVibrate,
      boolean hasLight) {
    this.compatBuilder.setContentIntent(pendingIntent);
    this.compatBuilder.setSmallIcon(smallId);
    this.compatBuilder.setTicker(tickerMsg);
    this.compatBuilder.setContentTitle(contentTitle);
    this.compatBuilder.setContentText(contentText);
    this.compatBuilder.setWhen(System.currentTimeMillis());
    this.compatBuilder.setAutoCancel(true);
    this.compatBuilder.setPriority(1);
    // Defaults are a bit mask of the platform values sound 1, vibrate 2 and lights 4, so sound and
    // lights without vibration give 1 | 4 = 5.
    int flags = hasSound ? 1 : 0;
    flags |= hasVibrate ? 2 : 0;
    flags |= hasLight ? 4 : 0;
    this.compatBuilder.setDefaults(flags);
  }

  public void showProgressNotification(PendingIntent pendingIntent, int smallId, String tickerMsg,
      String contentTitle, String contentText, boolean hasSound, boolean hasVibrate,
      boolean hasLight) {
    applyCommonSettings(pendingIntent, smallId, tickerMsg, contentTitle, contentText, hasSound,
        hasVibrate, hasLight);
    Thread downloadThread;
    // Posting continues on a new thread, so this method returns before the progress reaches 100.
    downloadThread = new Thread(new ProgressRunnable(NotificationHelper.this));
    downloadThread.start();
  }

  // Same settings as applyCommonSettings but on a platform Notification.Builder, which
  // Notification.BigTextStyle needs.
  private void initLegacyBuilder(PendingIntent pendingIntent, int smallId, String tickerMsg,
      boolean hasSound, boolean hasVibrate, boolean hasLight) {
    this.builder = new Notification.Builder(this.context);
    this.builder.setContentIntent(pendingIntent);
    this.builder.setSmallIcon(smallId);
    this.builder.setAutoCancel(true);
    this.builder.setTicker(tickerMsg);
    this.builder.setWhen(System.currentTimeMillis());
    this.builder.setPriority(1);
    int flags = hasSound ? 1 : 0;
    flags |= hasVibrate ? 2 : 0;
    flags |= hasLight ? 4 : 0;
    this.builder.setDefaults(flags);
  }

  public void showNotification(PendingIntent pendingIntent, int smallId, String tickerMsg,
      String contentTitle, String contentText, boolean hasSound, boolean hasVibrate,
      boolean hasLight) {
    applyCommonSettings(pendingIntent, smallId, tickerMsg, contentTitle, contentText, hasSound,
        hasVibrate, hasLight);
    buildAndNotify();
  }

  final void buildAndNotify() {
    // Builds from the compat builder's current state, so settings left by earlier calls are
    // included.
    notification = compatBuilder.build();
    this.notificationManager.notify(this.notificationId, notification);
  }

  public void showInboxNotification(PendingIntent pendingIntent, int smallId, int iconId,
      ArrayList<String> contents, String tickerMsg, String title,
      String contentText, boolean hasSound, boolean hasVibrate, boolean hasLight) {
    applyCommonSettings(pendingIntent, smallId, tickerMsg, title, contentText, hasSound, hasVibrate,
        hasLight);
    Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), iconId);
    compatBuilder.setLargeIcon(icon);
    // -1 turns on every default (sound, vibration and lights) and overrides the mask from
    // applyCommonSettings.
    compatBuilder.setDefaults(-1);
    compatBuilder.setAutoCancel(true);
    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
    for (String content : contents) {
      inboxStyle.addLine(content);
    }
    // The summary puts the line count first, so three contents and title "Orders" give
    // "[3条]Orders".
    inboxStyle.setSummaryText("[" + contents.size() + "条]" + title);
    compatBuilder.setStyle(inboxStyle);
    buildAndNotify();
  }

  public void showCustomNotification(RemoteViews mRemoteView,
      PendingIntent pendingIntent, int smallId, String ticker, boolean hasSound, boolean hasVibrate,
      boolean hasLight) {
    // Title and text are null because the remote view supplies the body.
    applyCommonSettings(pendingIntent, smallId, ticker, null, null, hasSound, hasVibrate, hasLight);
    notification = this.compatBuilder.build();
    // The custom view is set on the built Notification's contentView field and replaces the
    // standard layout.
    notification.contentView = mRemoteView;
    this.notificationManager.notify(this.notificationId, notification);
  }

  public void showBigTextNotification(PendingIntent pendingIntent, int smallId, String tickerMsg,
      String contentTitle, String contentText, boolean hasSound, boolean hasVibrate,
      boolean hasLight) {
    // API 16 is the first level with the platform big-text style. Older devices get a plain
    // notification and a short toast.
    if (Build.VERSION.SDK_INT < 16) {
      showNotification(pendingIntent, smallId, tickerMsg, contentTitle, contentText, hasSound,
          hasVibrate,
          hasLight);
      Toast.makeText(this.context, "您的手机低于Android 4.1.2，不支持多行通知显示！！", 0).show();
    } else {
      // Sound and vibration are fixed on and lights off here; the hasSound, hasVibrate and
      // hasLight arguments are not passed to this builder.
      initLegacyBuilder(pendingIntent, smallId, tickerMsg, true, true, false);
      this.builder.setContentTitle(contentTitle);
      this.builder.setContentText(contentText);
      this.builder.setPriority(1);
      // The expanded view shows the full contentText through bigText, and the collapsed view shows
      // the single-line content text.
      this.notification = new Notification.BigTextStyle(this.builder).bigText(contentText).build();
      this.notificationManager.notify(this.notificationId, notification);
    }
  }

  public void showBigPictureNotification(PendingIntent pendingIntent, int smallId, String tickerMsg,
      String contentTitle, String detailText, int largeIconId, boolean hasSound, boolean hasVibrate,
      boolean hasLight) {
    applyCommonSettings(pendingIntent, smallId, tickerMsg, contentTitle, null, hasSound, hasVibrate,
        hasLight);
    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inScaled = true;
    // inSampleSize 2 halves each dimension while decoding, so a 1000x800 resource comes out at
    // about 500x400 before density scaling.
    options.inSampleSize = 2;
    Bitmap bigPicture = BitmapFactory.decodeResource(this.context.getResources(), largeIconId, options);
    bigPictureStyle.bigPicture(bigPicture);
    // The same picture also serves as the large icon in the expanded view.
    bigPictureStyle.bigLargeIcon(bigPicture);
    this.compatBuilder.setContentText(detailText);
    this.compatBuilder.setStyle(bigPictureStyle);
    buildAndNotify();
  }

  public void showActionNotification(int icon, int action1Icon, String action1Text,
      PendingIntent action1ToActivity, int action2Icon, String action2Text,
      PendingIntent action2ToActivity, String tickerText, String contentTitle, String contentText,
      boolean hasSound, boolean hasVibrate, boolean hasLight) {
    timestamp = (int) SystemClock.uptimeMillis();
    // A fresh builder drops any style, progress, large icon or actions left by earlier calls, so
    // only the two actions below are present.
    this.compatBuilder = new NotificationCompat.Builder(this.context);
    // action2ToActivity also serves as the intent for a tap on the notification body.
    applyCommonSettings(action2ToActivity, icon, tickerText, contentTitle, contentText, hasSound,
        hasVibrate, hasLight);
    this.compatBuilder.addAction(action1Icon, action1Text, action1ToActivity);
    this.compatBuilder.addAction(action2Icon, action2Text, action2ToActivity);
    buildAndNotify();
  }

  public void showHeadUpNotification(PendingIntent onClickIntent, int smallIconId, int bigIconId,
      String tickerText, String contentTitle,
      String detailText, int action1Icon, String action1Text, PendingIntent action1ToActivity,
      int action2Icon, String action2Text, PendingIntent action2ToActivity,
      boolean hasSound, boolean hasVibrate, boolean hasLight) {
    applyCommonSettings(onClickIntent, smallIconId, tickerText, contentTitle, detailText, hasSound,
        hasVibrate, hasLight);
    Bitmap bigPicture = BitmapFactory.decodeResource(this.context.getResources(), bigIconId);
    this.compatBuilder.setLargeIcon(bigPicture);
    // Actions are added only from API 21. Below that the notification still posts, without
    // buttons, after a short toast.
    if (Build.VERSION.SDK_INT >= 21) {
      this.compatBuilder.addAction(action1Icon, action1Text, action1ToActivity);
      this.compatBuilder.addAction(action2Icon, action2Text, action2ToActivity);
    } else {
      Toast.makeText(this.context, "版本低于Andriod5.0，无法体验HeadUp样式通知", 0).show();
    }

    buildAndNotify();
  }

  // Removes every notification this app has posted, not only this helper's id.
  public void cancelAll() {
    this.notificationManager.cancelAll();
  }
}
