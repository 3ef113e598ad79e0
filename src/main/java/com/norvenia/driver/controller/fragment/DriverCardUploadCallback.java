/*
 * Listener for the first stage of a photo upload started from IDcardWithDriverFragment. When that
 * stage succeeds, the returned file path is uploaded again under the stored key and token with a
 * PhotoUploadCallback. On failure a toast asks for a new photo and the cardwithdriver view gets
 * its default background back.
 */
package com.norvenia.driver.controller.fragment;

import com.norvenia.driver.R;

import app.push.ToastUtils;
import app.util.QiniuUploader;

class DriverCardUploadCallback implements QiniuUploader.UploadListener {
    final String fileToken;
    final IDcardWithDriverFragment fragment;
    final String fileKey;

    DriverCardUploadCallback(IDcardWithDriverFragment fragment, String fileKey, String fileToken) {
        this.fragment = fragment;
        this.fileKey = fileKey;
        this.fileToken = fileToken;
    }

    @Override
    public void onResult(boolean isUploadCompleted) {

    }

    @Override
    public void onSuccess(String filePath) {//上传成功之后调用第二个接口 发给服务器
        QiniuUploader.upload(fileKey, fileToken, filePath, new PhotoUploadCallback(this), null);
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showToastMessage(fragment.getActivity(), "照片上传失败，请重新拍照");
        fragment.cardwithdriver.setBackground(fragment.getResources().getDrawable(R.drawable.shouchishfz));
    }
}
