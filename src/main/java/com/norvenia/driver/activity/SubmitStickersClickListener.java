/*
 * Submits the sticker photo from UploadStickersActivity. The button is disabled first so repeated
 * taps do not start a second request. With no picture, a toast is shown and the button is
 * re-enabled at once; otherwise loading is shown and the upload gets a ReceiptUploadCallback built
 * from this listener.
 */
package com.norvenia.driver.activity;

import android.view.View;

import app.driver.request.DriverRequester;
import app.push.ToastUtils;

class SubmitStickersClickListener implements View.OnClickListener {
    final UploadStickersActivity activity;

    SubmitStickersClickListener(UploadStickersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.btnSubmit.setEnabled(false);

        if (this.activity.pictureInfo == null) {
            ToastUtils.showToastMessage(this.activity.context, "请先点击相机图标拍摄照片后再上传!");
            this.activity.btnSubmit.setEnabled(true);
            return;
        } else {
            this.activity.showLoading();
            DriverRequester.getInstance(this.activity.context).uploadStickers(this.activity.pictureInfo, new ReceiptUploadCallback(this));
        }
    }
}
