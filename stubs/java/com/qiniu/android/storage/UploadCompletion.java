// Stand-in helper for the Qiniu SDK: hands an upload's end to the completion handler.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

final class UploadCompletion implements Runnable {
    final UpCompletionHandler handler;
    final String key;
    final ResponseInfo info;
    final JSONObject response;

    UploadCompletion(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        this.handler = handler;
        this.key = key;
        this.info = info;
        this.response = response;
    }

    @Override
    public void run() {
        if (handler != null) {
            handler.complete(key, info, response);
        }
    }
}
