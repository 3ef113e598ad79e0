/*
 * Continues a quotation-paper upload after a token request. With a token, it uploads the stored
 * file under the stored key and passes itself to the result and progress listeners. On failure, it
 * dismisses the activity's progress dialog and shows a toast.
 */
package com.norvenia.driver.activity;

import app.push.ToastUtils;

import com.norvenia.driver.utilsnew.UploadUtils;

class QuotationPaperUploadCallback implements UploadUtils.TokenCallback {

    final QuotationPaperUplaodActivity activity;

    final String filePath;

    final String uploadKey;

    QuotationPaperUploadCallback(QuotationPaperUplaodActivity activity, String filePath, String uploadKey) {
        this.activity = activity;
        this.filePath = filePath;
        this.uploadKey = uploadKey;
    }

    @Override
    public void onError(String errorMessage) {
        activity.progressDialog.dismiss();
        ToastUtils.showToastMessage(activity.context, "照片上传失败，请重新上传");
    }

    @Override
    public void onSuccess(String token) {
        UploadUtils.uploadFile(filePath, uploadKey, token, new ImageUploadResultListener(this), new UploadProgressListener(this));
    }

    /**
     * Nothing happens on finish; the outcome is handled in onSuccess and onError.
     */
    @Override
    public void onFinish(boolean isSuccess) {

    }

}
