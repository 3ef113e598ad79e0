/*
 * First stage of the card photo upload for AccredBankFragment. A successful stage re-uploads the
 * returned file path under the same key and token with IdCardUploadProgressCallback, which passes
 * the result on to UploadResultRunnable. onResult dismisses the loading dialog if it is showing.
 * onError restores the placeholder picture and asks for a new upload.
 */
package com.norvenia.driver.controller.fragment;

import com.norvenia.driver.R;

import app.push.ToastUtils;
import app.util.QiniuUploader;

class IdCardUploadCallback implements QiniuUploader.UploadListener {
    final String fileToken;
    final String fileKey;
    final AccredBankFragment fragment;

    IdCardUploadCallback(AccredBankFragment fragment, String fileKey, String fileToken) {
        this.fragment = fragment;
        this.fileKey = fileKey;
        this.fileToken = fileToken;
    }

    @Override
    public void onResult(boolean isUploadCompleted) {
        // The isShowing check lets this run safely even when UploadResultRunnable has already
        // dismissed the same dialog.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String filePath) {
        //上传成功之后调用第二个接口 发给服务器
        QiniuUploader.upload(fileKey, fileToken, filePath, new IdCardUploadProgressCallback(this), null);
    }

    @Override
    public void onError(String errorMsg) {
        fragment.id_card_pic.setBackground(fragment.getResources().getDrawable(R.drawable.yinhangka));
        ToastUtils.showToastMessage(fragment.getActivity(), "照片上传失败，请重新上传");
    }
}
