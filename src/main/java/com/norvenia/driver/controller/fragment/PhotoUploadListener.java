/*
 * Handles the first stage of an ID photo upload: once a token arrives, it uploads the file under
 * the given name and hands the reply to PhotoUploadResultCallback. If the token step fails, it
 * toasts and sets a fixed drawable as the background of the front picture (type 1) or back picture
 * (type 2). onResult closes the loading dialog if it is still showing.
 */
package com.norvenia.driver.controller.fragment;

import app.push.ToastUtils;
import app.util.QiniuUploader;

import com.norvenia.driver.R;

class PhotoUploadListener implements QiniuUploader.UploadListener {
    final AccredIDcardFragment fragment;
    final String filePath;
    final String fileName;

    PhotoUploadListener(AccredIDcardFragment fragment, String filePath, String fileName) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(String token) {
        QiniuUploader.upload(filePath, fileName, token, new PhotoUploadResultCallback(this), null);
    }

    @Override
    public void onError(String errorInfo) {
        ToastUtils.showToastMessage(fragment.getActivity(), "照片上传失败，请重新拍照");
        //设置背景
        switch (fragment.photoType) {

            case 1:
                fragment.forntPic.setBackground(fragment.getResources().getDrawable(R.drawable.shfzz));

                break;

            case 2:
                fragment.backPic.setBackground(fragment.getResources().getDrawable(R.drawable.shfzb));

                break;
        }
    }

    @Override
    public void onResult(boolean isCanceled) {
        // The isShowing check keeps a dialog already closed by the result callback from being
        // dismissed again.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }
}
