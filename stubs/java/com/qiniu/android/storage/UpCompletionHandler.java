// Stand-in for the Qiniu SDK's UpCompletionHandler: told on the main looper how an upload ended;
// response is the storage's JSON answer ("key", "hash", ...), null when the upload failed.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
