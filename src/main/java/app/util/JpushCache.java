/*
 * Starts the upload AlarmService from the application context. The class holds no state, so every
 * JpushCache instance behaves the same.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.jiongbull.jlog.qiniu.service.AlarmService;

/**
 * 网络可用（Wi-Fi）时上传积压的日志文件，与推送 700001 走同一个上传服务
 */
public class JpushCache {

    public JpushCache() {
    }

    public void uploadPending(Context context) {
        context.getApplicationContext().startService(new Intent(context, AlarmService.class));
    }
}
