/*
 * Performs the delayed follow-up to the location watchdog. It rereads the last-upload timestamp
 * and, if that is still 10 minutes old or more, posts a
 * ShowUploadLocationFailNotificationEventBean on the default EventBus for a subscriber to act on.
 * It runs once, never reschedules itself, and onCancel only logs.
 */
package app.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.Job;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import com.norvenia.driver.bean.event.ShowUploadLocationFailNotificationEventBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * 距上次上传定位超过10分钟时 发送显示定位失败通知的事件
 */
public class UploadFailNotificationJob extends Job {

    public UploadFailNotificationJob(Params params) {
        super(params);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int currentRetryCount, int maxRetries) {
        throwable.printStackTrace();
        if(currentRetryCount <= maxRetries){
            return RetryConstraint.RETRY;
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    protected void onCancel(int currentRetryCount, @Nullable Throwable throwable) {
        if(throwable != null){
            throwable.printStackTrace();
        }
    }

    @Override
    public void onRun() {
        String lastuploadtimestamp = ConfigUtils.getConfig(getApplicationContext(), ConfigKey.LASTUPLOADONEPOINTTIMESTAMP);
        long  last_upload_time = 0L;
        if(!TextUtils.isEmpty(lastuploadtimestamp)){
            // An empty or missing timestamp counts as 0, so the event is posted. A stored time
            // less than 10 minutes old, for example 8 minutes giving 480000 ms, stays below 600000
            // ms and suppresses the event.
            last_upload_time = Long.parseLong(lastuploadtimestamp);
        }
        long cur_time = new Date().getTime();
        long interval = cur_time - last_upload_time;
        if(interval >= 10*60*1000){
            EventBus.getDefault().post(new ShowUploadLocationFailNotificationEventBean());
        }
    }

    @Override
    public void onAdded() {

    }
}
