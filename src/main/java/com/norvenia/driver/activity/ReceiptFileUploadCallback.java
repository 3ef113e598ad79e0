/*
 * Handles the end of the receipt photo upload for ElectronicReceiptActivity. The loading dialog is
 * closed first, for every outcome. A non-empty key with an OK ResponseInfo is stored in
 * uploadedUrl, the sample picture is hidden and the photo button is renamed. Any other result
 * resets the preview background to a default drawable and shows a failure toast.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;
import android.view.View;

import com.norvenia.driver.R;
import com.norvenia.driver.utilsnew.UploadUtils;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import app.push.ToastUtils;

/**
 * Upload result of the receipt photo: its key is what ReceiptUploadClickListener submits.
 */
class ReceiptFileUploadCallback implements UploadUtils.UploadCallback {

    final ReceiptImageUploadListener owner;

    ReceiptFileUploadCallback(ReceiptImageUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String key, ResponseInfo info, JSONObject response) {
        ElectronicReceiptActivity activity = owner.activity;
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
            // uploadedUrl receives the storage key, not a full URL.
            activity.uploadedUrl = key;
            activity.pic_demo.setVisibility(View.GONE);
            activity.take_photo.setText("重新拍照");
        } else {
            activity.id_card_pic.setBackground(activity.getResources().getDrawable(R.drawable.yinhangka));
            ToastUtils.showToastMessage(activity.activityContext, "照片上传失败，请重新上传");
        }
    }
}
