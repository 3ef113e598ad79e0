/*
 * Adapter from the Qiniu UpCompletionHandler interface to UploadUtils.UploadCallback. It forwards
 * the key, the ResponseInfo and the JSON response exactly as received, without checking for
 * success or failure.
 */
package com.norvenia.driver.utilsnew;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Passes the upload result unchanged to the UploadUtils callback.
 */
final class UploadCompletionAdapter implements UpCompletionHandler {

    final UploadUtils.UploadCallback callback;

    UploadCompletionAdapter(UploadUtils.UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        callback.onComplete(key, info, response);
    }
}
