/*
 * Uploads one feedback photo to Qiniu once the server has returned an upload token. onSuccess
 * builds a key from the device id, photo slot and current time, then hands the file to
 * UploadManager with UploadCompleteHandler for the result and PhotoUploadProgressHandler for
 * progress. Both handlers are given this object; the progress handler reads its photoIndex and
 * maskHeight.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.CommonFailedBean;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.net.request.ResultCallback;

import java.util.Date;

class QiniuUploadCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final FeedBack2Activity activity;
    final int photoIndex;
    final String filePath;
    final int maskHeight;

    QiniuUploadCallback(FeedBack2Activity activity, int photoIndex, String filePath, int maskHeight) {
        this.activity = activity;
        this.photoIndex = photoIndex;
        this.filePath = filePath;
        this.maskHeight = maskHeight;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        // Without a result or its data no upload starts, and errors and finish are ignored, so the
        // slot shows no progress.
        if (result != null && result.getData() != null) {
            String token = result.getData().getToken();
            UploadManager manager = new UploadManager();
            // For deviceId "d1", slot 2 and time 123 ms the key is "d1_2_123.jpg"; the millisecond
            // time makes keys differ between uploads of one slot unless they start in the same
            // millisecond.
            String key = activity.deviceId + "_" + photoIndex + "_" + new Date().getTime() + ".jpg";
            manager.put(filePath,
                    key,
                    token,
                    new UploadCompleteHandler(this, key),
                    new UploadOptions(null, null, false, new PhotoUploadProgressHandler(this),
                            null));
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {

    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {

    }
}
