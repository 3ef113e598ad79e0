/*
 * Mirrors upload progress in the activity's upload dialog, scaling the fraction to a whole
 * percentage, e.g. 0.375 becomes 37 after truncation.
 */
package com.norvenia.driver.activity;

import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressListener2 implements UpProgressHandler {

    final IdCardUploadCallback callback;

    UploadProgressListener2(IdCardUploadCallback cb){
        this.callback=cb;
    }

    @Override
    public void progress(String key, double percent) {
        callback.activity.uploadDialog.setProgress((int) (percent * 100));
    }
}
