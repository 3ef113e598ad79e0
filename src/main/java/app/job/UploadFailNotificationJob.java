package app.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import c.d.a.a.H;
import c.d.a.a.K;
import c.d.a.a.s_2;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import com.norvenia.driver.bean.event.ShowUploadLocationFailNotificationEventBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * 距上次上传定位超过10分钟时 发送显示定位失败通知的事件
 */
public class UploadFailNotificationJob extends s_2 {

    public UploadFailNotificationJob(H params) {
        super(params);
    }

    @Override
    protected K a(@NonNull Throwable throwable, int currentRetryCount, int maxRetries) {
        throwable.printStackTrace();
        if(currentRetryCount <= maxRetries){
            return K.a;
        } else {
            return K.b;
        }
    }

    @Override
    protected void a(int currentRetryCount, @Nullable Throwable throwable) {
        // Nothing is enqueued here. This job runs once per scheduling by LastUploadCheckJob.
        if(throwable != null){
            throwable.printStackTrace();
        }
    }

    @Override
    public void r() {
        // A missing or empty timestamp leaves 0. The interval is then the whole epoch time, so the
        // event is always posted.
        String lastuploadtimestamp = ConfigUtils.getConfig(c(), ConfigKey.LASTUPLOADONEPOINTTIMESTAMP);
        long  last_upload_time = 0L;
        if(!TextUtils.isEmpty(lastuploadtimestamp)){
            // A non-numeric stored value throws NumberFormatException here.
            last_upload_time = Long.parseLong(lastuploadtimestamp);
        }
        long cur_time = new Date().getTime();
        long interval = cur_time - last_upload_time;
        // 10*60*1000 = 600000 ms, 10 minutes. A clock set back gives a negative interval, and
        // nothing is posted.
        if(interval >= 10*60*1000){
            EventBus.getDefault().post(new ShowUploadLocationFailNotificationEventBean());
        }
    }

    @Override
    public void q() {

    }
}
