/*
 * Callback for the token step before a receipt image upload. On success, it uploads the file with
 * the token it received. On error, it restores a placeholder image and tells the driver to retry.
 * Either way, it closes the loading dialog.
 */
package com.norvenia.driver.activity;

import com.norvenia.driver.R;
import com.norvenia.driver.utilsnew.UploadUtils;

import app.push.ToastUtils;

/**
 * 图片上传之前的回调
 */
class ReceiptImageUploadListener implements UploadUtils.TokenCallback {

    final ElectronicReceiptActivity activity;
    final String uploadDir;
    final String fileName;

    ReceiptImageUploadListener(ElectronicReceiptActivity activity, String uploadDir, String fileName) {
        this.activity = activity;
        this.uploadDir = uploadDir;
        this.fileName = fileName;
    }

    @Override
    public void onFinish(boolean isFirst) {
        // The dialog may be absent or already hidden, so it is dismissed only when it exists and
        // is showing.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }

    @Override
    public void onError(String response) {
        // Resets the receipt picture to the default drawable, so a failed upload leaves no image
        // that looks uploaded.
        activity.id_card_pic.setBackground(activity.getResources().getDrawable(R.drawable.yinhangka));
        ToastUtils.showToastMessage(activity.activityContext, "照片上传失败，请重新上传");
        activity.loadingDialog.dismiss();
    }

    /**
     * The token from the first step authorizes the actual upload to the chosen directory under the
     * given file name.
     */
    @Override
    public void onSuccess(String token) {
        //上传
        UploadUtils.uploadFile(uploadDir, fileName, token, new ReceiptFileUploadCallback(this), null);
    }
}
