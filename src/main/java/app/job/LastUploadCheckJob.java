/*
 * Runs a repeating watchdog on the time of the last uploaded location point, stored in config as
 * epoch milliseconds. When that time is 10 minutes old or more, a run asks AMAPLocationService for
 * a location update and queues an UploadFailNotificationJob to recheck 30 seconds later. Every run
 * and every cancellation then queues the next check 10 minutes out in the same group, so the chain
 * continues even when a run fails.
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

import com.norvenia.driver.service.AMAPLocationService;
import com.norvenia.driver.utilsnew.JobManagerSingleton;

import java.util.Date;

/**
 * 默认每10分钟检测一次距上次上传定位的时间
 * 如果超过10分钟 启动定位
 * 30秒后如果仍未上传定位
 * 则显示定位失败通知
 */
public class LastUploadCheckJob extends Job {

    public LastUploadCheckJob(Params params) {
        super(params);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int currentRetryCount, int maxRetries) {
        throwable.printStackTrace();
        // Cancellation comes only once the retry count passes maxRetries, and onCancel then
        // restarts the 10-minute chain.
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
        //没成功也要继续执行下一个任务
        Params params = new Params(1);
        params.setPersistent(false).setRequiresNetwork(false).setDelayMs(10*60*1000L).setGroupId("CheckLastUploadPositionTimestampJob");
        JobManagerSingleton.getInstance().getJobManager().addJobInBackground(new LastUploadCheckJob(params));
    }

    @Override
    public void onRun() {
        String lastuploadtimestamp = ConfigUtils.getConfig(getApplicationContext(), ConfigKey.LASTUPLOADONEPOINTTIMESTAMP);
        long  last_upload_time = 0L;
        if(!TextUtils.isEmpty(lastuploadtimestamp)){
            // A missing or empty value leaves 0, so the interval equals the current epoch time and
            // the location request always fires. A non-numeric value throws NumberFormatException,
            // which goes to shouldReRunOnThrowable.
            last_upload_time = Long.parseLong(lastuploadtimestamp);
        }
        long cur_time = new Date().getTime();
        long interval = cur_time - last_upload_time;
        // Example: a last upload 11 minutes ago gives 660000 ms, which is at least the 600000 ms
        // limit, so a location update is requested. At 9 minutes the interval is 540000 ms and
        // nothing is started.
        if(interval >= 10*60*1000){
            //启动定位
            AMAPLocationService.requestLocationUpdate(getApplicationContext());

            //30秒后检查并显示定位失败通知
            Params params = new Params(1);
            params.setPersistent(false).setRequiresNetwork(false).setDelayMs(30*1000L);
            JobManagerSingleton.getInstance().getJobManager().addJobInBackground(new UploadFailNotificationJob(params));
        }

        //没成功也要继续执行下一个任务
        Params params = new Params(1);
        params.setPersistent(false).setRequiresNetwork(false).setDelayMs(10*60*1000L).setGroupId("CheckLastUploadPositionTimestampJob");
        JobManagerSingleton.getInstance().getJobManager().addJobInBackground(new LastUploadCheckJob(params));
    }

    @Override
    public void onAdded() {

    }
}
