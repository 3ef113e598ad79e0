// Stand-in for JLog's qiniu.service.AlarmService: started by Intent, it uploads the finished log
// files (zipped when JLogQiniu says so) through the Qiniu upload manager with the app's token,
// then stops. Without JLogQiniu.init or a token it stops at once.
package com.jiongbull.jlog.qiniu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.jiongbull.jlog.qiniu.JLogQiniu;
import com.jiongbull.jlog.qiniu.QiniuInterface;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class AlarmService extends Service {
    static final String TAG = "AlarmService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new LogUploadTask(this, startId), "jlog-upload").start();
        return START_NOT_STICKY;
    }

    /** Uploads the files; runs off the main thread. */
    void upload(int startId) {
        QiniuInterface tokenSource = JLogQiniu.getTokenSource();
        String token = tokenSource == null ? null : tokenSource.getToken();
        List<File> logFiles = JLogQiniu.listLogFiles();
        if (token == null || token.isEmpty() || logFiles.isEmpty()) {
            stopSelf(startId);
            return;
        }
        List<File> uploads;
        try {
            uploads = JLogQiniu.filesToUpload(logFiles, new File(getCacheDir(), "jlog-upload"));
        } catch (IOException e) {
            Log.w(TAG, "cannot zip log files", e);
            stopSelf(startId);
            return;
        }
        LogUploadResult result = new LogUploadResult(this, startId, logFiles, uploads);
        UploadManager uploadManager = new UploadManager();
        for (File f : uploads) {
            uploadManager.put(f.getAbsolutePath(), f.getName(), token, result, null);
        }
    }
}
