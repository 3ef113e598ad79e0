/*
 * Static helpers for uploading a file to Qiniu storage. fetchToken asks DriverRequester for an
 * upload token and reports it through TokenCallback. uploadFile then puts the file under the given
 * key with that token, reports completion to UploadCallback through an adapter, and reports
 * progress to the optional handler.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;

import app.driver.request.DriverRequester;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

public class UploadUtils {

    public static void uploadFile(String filePath, String key, String token, UploadCallback callback, UpProgressHandler upProgressHandler) {
        // With a null callback nothing is uploaded and nothing is reported.
        if (callback == null) return;
        // Each call uses a new UploadManager, and only the progress handler is set in the options;
        // the other arguments are null or false.
        new UploadManager().put(filePath, key, token, new UploadCompletionAdapter(callback), new UploadOptions(null, null
                , false, upProgressHandler, null));
    }

    public static void fetchToken(Context context, TokenCallback listener) {
        // A null context or listener returns without a request, so the listener never receives
        // even onFinish.
        if (context == null)  return;
        if (listener == null) return;

        DriverRequester.getInstance(context).request(new TokenCallbackAdapter(listener));
    }

    public interface UploadCallback {

        void onComplete(String key, ResponseInfo responseInfo, JSONObject response);

    }

    public interface TokenCallback {

        void onSuccess(String token);

        void onError(String message);

        void onFinish(boolean success);
    }
}
