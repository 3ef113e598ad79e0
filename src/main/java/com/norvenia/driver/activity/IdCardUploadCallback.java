/*
 * Once a token arrives, uploads the stored file path under the stored name, chaining a completion
 * callback and a progress listener that both reach the activity through this object. A failure
 * closes the upload dialog and asks the user to upload again.
 */
package com.norvenia.driver.activity;

import app.push.ToastUtils;
import app.util.QiniuUploader;

//上传任务回调
class IdCardUploadCallback implements QiniuUploader.UploadListener {

    final DriverIDCardUplaodActivity activity;

    final String filePath;

    final String fileName;

    IdCardUploadCallback(DriverIDCardUplaodActivity act,String path,String fn){
        this.activity=act;
        this.filePath=path;
        this.fileName=fn;
    }

    @Override
    public void onResult(boolean success) {
        //ignore
    }

    @Override
    public void onError(String cause) {
        activity.uploadDialog.dismiss();
        ToastUtils.showToastMessage(activity.context, "照片上传失败，请重新上传");
    }

    @Override
    public void onSuccess(String uploadToken) {
        QiniuUploader.upload(filePath, fileName, uploadToken, new IdCardUploadCompleteCallback(this),new UploadProgressListener2(this));
    }
}
