// Stand-in helper for the Qiniu SDK: the daemon threads uploads run on.
package com.qiniu.android.storage;

import java.util.concurrent.ThreadFactory;

final class UploadThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "qiniu-upload");
        thread.setDaemon(true);
        return thread;
    }
}
