/*
 * Listens to a first upload for CarInformationActivity. On success it starts a second
 * QiniuUploader upload with the same key and path plus the returned URL. On error it closes the
 * upload dialog, shows a toast and resets the photo image.
 */
package com.norvenia.driver.activity;

import app.push.ToastUtils;
import app.util.QiniuUploader;

class CarPhotoUploadCallback implements QiniuUploader.UploadListener {
   final CarInformationActivity activity;
   final String uploadKey;
   final String uploadPath;

   CarPhotoUploadCallback(CarInformationActivity activity, String uploadKey, String uploadPath) {
      this.activity = activity;
      this.uploadKey = uploadKey;
      this.uploadPath = uploadPath;
   }

   @Override
   public void onError(String errMsg) {
      activity.uploadDialog.dismiss();
      ToastUtils.showToast(activity.context, "照片上传失败，请重新上传");
      activity.resetPhotoImage();
   }

   @Override
   public void onResult(boolean isSuccess) {
   }

   @Override
   public void onSuccess(String downloadUrl) {
      // Both follow-up handlers receive this listener rather than the activity itself.
      QiniuUploader.upload(uploadKey, uploadPath, downloadUrl, new DriverPhotoUploadCallback(this), new PhotoUploadProgressHandler2(this));
   }
}
