// Part of the JLog stand-in: runs AlarmService's upload on its own thread.
package com.jiongbull.jlog.qiniu.service;

final class LogUploadTask implements Runnable {
    final AlarmService service;
    final int startId;

    LogUploadTask(AlarmService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    @Override
    public void run() {
        service.upload(startId);
    }
}
