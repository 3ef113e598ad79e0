/*
 * Processes one push message as a Runnable. The content is parsed from JSON into PushInfo and
 * filtered by OrderCache and by a non-empty action, then dispatched on the action code. Most codes
 * call back into PushReceiverIntentService for dialogs and notifications; others start a service,
 * request a location update or upload a log summary. Some codes, and every unknown code, need the
 * user to be logged in. The device is woken only after a message passes the filters.
 */
package com.norvenia.driver.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;
import app.order.OrderCache;
import app.util.AppLog;
import app.util.PushWakeUtils;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.norvenia.driver.bean.PushInfo;
import com.norvenia.driver.bean.UploadLogInfoBean;
import com.norvenia.driver.controller.receiver.PushInfoHandler;
import com.norvenia.driver.utilsnew.DeviceUtils;
import com.norvenia.driver.utilsnew.JsonUtils;
import com.norvenia.driver.utilsnew.LoginUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jiongbull.jlog.qiniu.service.AlarmService;

import java.text.SimpleDateFormat;
import java.util.Date;

class PushMessageHandler implements Runnable {
    final PushReceiverIntentService service;

    final CPushMessage message;

    final Context context;

    PushMessageHandler(PushReceiverIntentService pushReceiverIntentService, CPushMessage cPushMessage, Context context) {
        this.service = pushReceiverIntentService;
        this.message = cPushMessage;
        this.context = context;
    }

    @Override
    public void run() {
        String logstr = this.message.getContent();
        PushInfo pushInfo;
        // Only JsonSyntaxException is caught here; when it is thrown, the message is dropped after
        // printing the stack trace.
        try {
            AppLog.debug("PushIntentService", "----推送的消息----" + logstr);
            pushInfo = new Gson().fromJson(logstr, PushInfo.class);
            // Rejected pushes return before the device is woken.
            if (!OrderCache.shouldProcessPush(pushInfo, "PushIntentService")) {
                return;
            }
            if (TextUtils.isEmpty(pushInfo.getAction())) {
                return;
            }
        } catch (JsonSyntaxException e3) {
            e3.printStackTrace();
            return;
        }
        // Every accepted action wakes the device first, including the ones that later return on a
        // login check.
        PushWakeUtils.wakeUpDevice(this.context);
        switch (pushInfo.getAction()) {
            case "700001":
                // Started through the application context, with the intent built from this
                // handler's context.
                this.context.getApplicationContext().startService(new Intent(this.context, AlarmService.class));
                break;
            case "600000":
                this.service.showTestSuccessOnce(this.context);
                break;
            case "410000":
                if (!LoginUtil.isLoggedIn(this.context)) {
                    return;
                }
                this.service.handleProtocolNotification(this.context, pushInfo);
                break;

            case "400000":
                // When a protocol is present it replaces the URL as the dialog's target, and the
                // last argument is false in both branches. Codes 400000 and 500000 are handled the
                // same way.
                if (TextUtils.isEmpty(pushInfo.getProtocol())) {
                    this.service.showMessageDialog(this.context, pushInfo.getMsg(), pushInfo.getButton_name(), pushInfo.getUrl(), false);
                } else {
                    this.service.showMessageDialog(this.context, pushInfo.getMsg(), pushInfo.getButton_name(), pushInfo.getProtocol(), false);
                }
                break;
            case "500000":
                if (TextUtils.isEmpty(pushInfo.getProtocol())) {
                    this.service.showMessageDialog(this.context, pushInfo.getMsg(), pushInfo.getButton_name(), pushInfo.getUrl(), false);
                } else {
                    this.service.showMessageDialog(this.context, pushInfo.getMsg(), pushInfo.getButton_name(), pushInfo.getProtocol(), false);
                }
                break;
            case "700002":// 700002 为获取位置的推送
                if (!LoginUtil.isLoggedIn(this.context)) {//如果未登陆，直接返回
                    return;
                }
                AMAPLocationService.requestLocationUpdate(this.context);
                break;
            case "1000000":// 1000000 为上传数据的推送
                long lastUploadLocationTime;
                String lastUploadLocationTimeCache = ConfigUtils.getConfig(this.context, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP);
                // A missing timestamp becomes 0, so the summary then reports the epoch.
                if (TextUtils.isEmpty(lastUploadLocationTimeCache)) {
                    lastUploadLocationTime = 0L;
                } else {
                    lastUploadLocationTime = Long.parseLong(lastUploadLocationTimeCache);
                }
                // The location update is requested before the log summary is built and does not
                // depend on it.
                AMAPLocationService.requestLocationUpdate(this.context);
                UploadLogInfoBean uploadLogInfoBean = new UploadLogInfoBean();
                uploadLogInfoBean.setLastUploadLocationTime(lastUploadLocationTime);
                // Formatted with the device's default time zone and locale.
                final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                uploadLogInfoBean.setLastUploadLocationTimeStr(df.format(new Date(lastUploadLocationTime)));

                // The push's st field is parsed as a long and sent with the JSON summary; the
                // callback ignores the outcome.
                DriverRequester.getInstance(this.context)
                        .requestUploadLog(new PushLogUploadCallback(this), Long.parseLong(pushInfo.getSt()), JsonUtils.toJson(uploadLogInfoBean));
                break;
            case "1100002":
                // During a call the screen wake-up and sound are skipped, but the notification
                // below is still shown.
                if (!DeviceUtils.isInCall(this.context)) {
                    // 点歌
                    PushWakeUtils.wakeUpScreen(this.context);
                    // Playback runs on its own thread, off the thread that runs this handler.
                    new Thread(new PlaySound2Task(this)).start();
                }
                this.service.showMainNotification(this.context, pushInfo, "1100002");
                break;
            case "1100003":
                if (!DeviceUtils.isInCall(this.context)) {
                    // 点歌
                    PushWakeUtils.wakeUpScreen(this.context);
                    new Thread(new PlaySound1Task(this)).start();
                }
                this.service.showMainNotification(this.context, pushInfo, "1100003");
                break;
            // These codes only post a notification, passing the code itself as the type.
            case "1100000":
                this.service.showMainNotification(this.context, pushInfo, "1100000");
                break;
            case "1100005":
                this.service.showMainNotification(this.context, pushInfo, "1100005");
                break;
            case "1100001":
                this.service.showMainNotification(this.context, pushInfo, "1100001");
                break;
            case "1100006":
                this.service.showMainNotification(this.context, pushInfo, "1100006");
                break;
            case "1100007":
                this.service.showMainNotification(this.context, pushInfo, "1100007");
                break;

            default:
                // Unknown codes reach PushInfoHandler only when logged in; otherwise the message
                // is dropped after the device has already been woken.
                if (!LoginUtil.isLoggedIn(this.context)) {//如果未登陆，直接返回
                    return;
                }
                PushInfoHandler.handle(this.context, pushInfo);
                break;
        }
    }
}
