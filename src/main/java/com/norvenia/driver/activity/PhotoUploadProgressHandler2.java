package com.norvenia.driver.activity;

import com.qiniu.android.storage.UpProgressHandler;

/**
 * Shows the car photo upload progress in the upload dialog.
 */
class PhotoUploadProgressHandler2 implements UpProgressHandler {

    final CarPhotoUploadCallback owner;

    PhotoUploadProgressHandler2(CarPhotoUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void progress(String key, double percent) {
        owner.activity.uploadDialog.setProgress((int) (percent * 100));
    }
}
