/*
 * Receives the completion of the second upload stage and hands it to the UI thread, because
 * UploadResultRunnable changes views.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Activity;

import app.util.QiniuUploader;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

class IdCardUploadProgressCallback implements QiniuUploader.UploadCallback {
    final IdCardUploadCallback outer;

    IdCardUploadProgressCallback(IdCardUploadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onComplete(String key, ResponseInfo info, JSONObject result) {
        // The fragment's context must be an Activity, otherwise this cast throws
        // ClassCastException.
        Activity activity = (Activity) outer.fragment.context;
        activity.runOnUiThread(new UploadResultRunnable(this, result, key));
    }
}
