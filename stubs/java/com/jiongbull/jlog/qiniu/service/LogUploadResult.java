// Part of the JLog stand-in: counts the answers of AlarmService's uploads. A zip made for the
// upload is removed; the log files are removed when all uploads succeeded and JLogQiniu asks for it.
package com.jiongbull.jlog.qiniu.service;

import com.jiongbull.jlog.qiniu.JLogQiniu;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

final class LogUploadResult implements UpCompletionHandler {
    final AlarmService service;
    final int startId;
    final List<File> logFiles;
    final List<File> uploads;
    private int answered;
    private boolean allOk = true;

    LogUploadResult(AlarmService service, int startId, List<File> logFiles, List<File> uploads) {
        this.service = service;
        this.startId = startId;
        this.logFiles = logFiles;
        this.uploads = uploads;
    }

    @Override
    public synchronized void complete(String key, ResponseInfo info, JSONObject response) {
        // The upload manager answers with the stored object's JSON on success, null on failure.
        if (response == null) {
            allOk = false;
        }
        answered++;
        if (answered < uploads.size()) {
            return;
        }
        for (File f : uploads) {
            if (!logFiles.contains(f)) {
                f.delete();
            }
        }
        if (allOk && JLogQiniu.isDeleteAfterUpload()) {
            for (File f : logFiles) {
                f.delete();
            }
        }
        service.stopSelf(startId);
    }
}
