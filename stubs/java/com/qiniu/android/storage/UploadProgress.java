// Stand-in helper for the Qiniu SDK: hands an upload's progress to the progress handler.
package com.qiniu.android.storage;

final class UploadProgress implements Runnable {
    final UpProgressHandler handler;
    final String key;
    final double percent;

    UploadProgress(UpProgressHandler handler, String key, double percent) {
        this.handler = handler;
        this.key = key;
        this.percent = percent;
    }

    @Override
    public void run() {
        handler.progress(key, percent);
    }
}
