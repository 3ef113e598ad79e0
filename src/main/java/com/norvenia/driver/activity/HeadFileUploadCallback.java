/*
 * Final step of the avatar upload chain. Once the file upload finishes, a valid key is saved as
 * the driver's head icon through DriverRequester.updateDriverInfo, and that result goes to
 * HeadInfoSaveCallback. A missing key or a failed ResponseInfo ends the chain here, closing the
 * loading dialog and showing a failure toast.
 */
package com.norvenia.driver.activity;

import android.text.TextUtils;

import com.norvenia.driver.bean.UpdateDriverInfoRequestBean;
import com.norvenia.driver.utilsnew.UploadUtils;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import app.driver.request.DriverRequester;
import app.push.ToastUtils;

/**
 * The avatar file is stored: save its key as the driver's head icon.
 */
class HeadFileUploadCallback implements UploadUtils.UploadCallback {
    final HeadUploadTokenListener owner;

    HeadFileUploadCallback(HeadUploadTokenListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String key, ResponseInfo info, JSONObject response) {
        DriverInformationActivity activity = owner.activity;
        if (TextUtils.isEmpty(key) || info == null || !info.isOK()) {
            // The loading dialog is closed here only on failure. On success it stays up until
            // HeadInfoSaveCallback.onFinish.
            activity.dismissLoadingDialog();
            ToastUtils.showToastMessage(activity.activityContext, "头像上传失败，请重试");
            return;
        }
        UpdateDriverInfoRequestBean bean = new UpdateDriverInfoRequestBean();
        bean.setHeadIconUpResKey(key);
        // A null response gives an empty hash, and optString also yields an empty string when
        // there is no hash field.
        bean.setHeadIconUpResHash(response == null ? "" : response.optString("hash"));
        DriverRequester.getInstance(activity).updateDriverInfo(bean, 0, new HeadInfoSaveCallback(activity));
    }
}
