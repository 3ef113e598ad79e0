/*
 * Receives the sticker base info for UploadStickersActivity. A success stores it in baseInfo,
 * shows its rules text in tvRule and loads its sample picture into ivDemo through Universal Image
 * Loader; an error toasts the message and closes the activity. onFinish dismisses the loading
 * dialog, if there is one, and clears the field.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.StickerBaseInfoBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * Sticker rules and sample picture; the sticker id is needed before a picture can be taken.
 */
class UploadStickersDataCallback implements ResultCallback<JsonResultDataBaseBean<StickerBaseInfoBean>> {

    final UploadStickersActivity activity;

    UploadStickersDataCallback(UploadStickersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<StickerBaseInfoBean> result) {
        // Nothing is stored when data is missing or the activity is finishing, so baseInfo keeps
        // its earlier value, which may be null.
        if (result == null || result.getData() == null || activity.isFinishing()) {
            return;
        }
        activity.baseInfo = result.getData();
        activity.tvRule.setText(activity.baseInfo.getRulesDesc());
        ImageLoader.getInstance().displayImage(activity.baseInfo.getStrckerUrl(), activity.ivDemo);
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(activity.activityContext, message);
        activity.finish();
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // Setting loadingDialog to null after dismiss keeps a second onFinish from dismissing the
        // same dialog again.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
    }
}
