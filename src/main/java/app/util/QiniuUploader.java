/*
 * Wraps the Qiniu Android upload SDK. registerListener asks DriverRequester for an upload token
 * and reports the outcome to an UploadListener. upload sends a file with a given token and reports
 * completion to an UploadCallback.
 */
package app.util;

import android.content.Context;

import app.driver.request.DriverRequester;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

/**
 * @description 七牛上传工具类
 */
public class QiniuUploader {

    public interface UploadCallback {
        void onComplete(String key, ResponseInfo info, JSONObject response);
    }

    public interface UploadListener {
        void onSuccess(String token);

        void onError(String error);

        void onResult(boolean haslogin);
    }

    /**
     * 七牛上传文件
     *
     * @param path
     * @param key
     * @param token
     * @param callback
     */
    public static void upload(String path, String key, String token, UploadCallback callback, UpProgressHandler handler) {
        if (callback == null) {
            return;
        }

        // A new UploadManager is created on each call, and completion reaches the callback through
        // TokenCompletionHandler.
        UploadManager uploadManager = new UploadManager();

        // 设置七牛监听
        TokenCompletionHandler completionHandler = new TokenCompletionHandler(callback);

        // 设置上传进度监听
        UploadOptions uploadOptions = new UploadOptions(null, null, false, handler, null);
        // The options set only the progress handler: no extra params, no MIME type, CRC check off
        // and no cancellation signal.
        uploadManager.put(path, key, token, completionHandler, uploadOptions);
    }


    /**
     * 注册上传的监听回调
     *
     * @param context
     * @param callback
     */
    public static void registerListener(Context context, UploadListener callback) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        // The result of the token request reaches the listener through TokenResultCallback.
        DriverRequester.getInstance(context).requestUploadToken(new TokenResultCallback(callback));
    }
}
