/*
 * Adapts a Qiniu upload completion to QiniuUploader.UploadCallback by passing key, response info
 * and JSON unchanged to onComplete.
 */
package app.util;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

final class TokenCompletionHandler implements UpCompletionHandler {

    final QiniuUploader.UploadCallback handler;

    TokenCompletionHandler(QiniuUploader.UploadCallback callback) {
        this.handler = callback;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        handler.onComplete(key, info, response);
    }

}
