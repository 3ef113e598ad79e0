/*
 * Second step of the avatar upload chain: with the token it uploads the file at path under
 * fileName. It passes itself to HeadFileUploadCallback, which reaches the activity through it. A
 * token error closes the loading dialog and shows a failure toast, and onFinish does nothing.
 */
package com.norvenia.driver.activity;

import app.push.ToastUtils;

import com.norvenia.driver.utilsnew.UploadUtils;

/**
 * Upload token for the new avatar: upload the file with it.
 */
class HeadUploadTokenListener implements UploadUtils.TokenCallback {
    final DriverInformationActivity activity;
    final String path;
    final String fileName;

    HeadUploadTokenListener(DriverInformationActivity activity, String path, String fileName) {
        this.activity = activity;
        this.path = path;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(String token) {
        UploadUtils.uploadFile(path, fileName, token, new HeadFileUploadCallback(this), null);
    }

    @Override
    public void onError(String message) {
        activity.dismissLoadingDialog();
        ToastUtils.showToastMessage(activity.activityContext, "头像上传失败，请重试");
    }

    @Override
    public void onFinish(boolean success) {
    }
}
