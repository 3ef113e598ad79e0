/*
 * Mirrors upload progress onto the activity's progress dialog, treating percent as a fraction:
 * 0.456 becomes 45, since the int cast truncates.
 */
package com.norvenia.driver.activity;

import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressListener implements UpProgressHandler {
    final QuotationPaperUploadCallback owner;

    UploadProgressListener(QuotationPaperUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void progress(String key, double percent) {
        this.owner.activity.progressDialog.setProgress((int) (percent * 100.0D));
    }
}
