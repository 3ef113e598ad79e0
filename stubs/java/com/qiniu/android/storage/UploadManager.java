// Stand-in for the Qiniu SDK's UploadManager: the cloud storage cannot be had, so an upload goes to
// the backend stand-in. On a background thread the file's bytes are POSTed raw
// (application/octet-stream, or the options' type) to
// http://upload.qiniu.stub/upload?key=KEY&token=TOKEN (plus the options' parameters), with progress
// reported to the progress handler. The completion handler then hears, on the main looper, the
// key, a ResponseInfo with the HTTP status, and the JSON answer, to which "key" and "hash" are
// added when the answer lacks them (hash: the storage's etag of the bytes, see ContentHash).
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploadManager {
    static final String UPLOAD_URL = "http://upload.qiniu.stub/upload";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new UploadThreadFactory());

    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        if (token == null || token.isEmpty()) {
            mainHandler.post(new UploadCompletion(completionHandler, key, new ResponseInfo(ResponseInfo.INVALID_TOKEN, "no token"), null));
            return;
        }
        EXECUTOR.execute(new UploadTask(this, new File(filePath), key, token, completionHandler, options));
    }
}
