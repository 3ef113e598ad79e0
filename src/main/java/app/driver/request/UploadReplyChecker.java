package app.driver.request;

import android.os.Bundle;

import app.net.request.ProgressListener;
import app.net.request.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;

/**
 * Sits between a multipart upload and its caller: progress is passed on when the caller listens
 * for it, and a parsed reply whose code is not 0 goes to the caller's onError with the server's
 * msg, as ReplyParser does for form requests.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class UploadReplyChecker implements ProgressListener {
    final DriverRequester host;
    final ResultCallback callback;
    private boolean ok;

    UploadReplyChecker(DriverRequester host, ResultCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onProgress(long transferred, long total) {
        if (callback instanceof ProgressListener) {
            ((ProgressListener) callback).onProgress(transferred, total);
        }
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, Object result) {
        if (callback == null) {
            return;
        }
        if (result instanceof JsonResultDataBaseBean && ((JsonResultDataBaseBean) result).getCode() != 0) {
            JsonResultDataBaseBean bean = (JsonResultDataBaseBean) result;
            callback.onError(extras, requestType, bean.getCode(), bean.getMsg(), host.gson.toJson(bean), null);
            return;
        }
        ok = true;
        callback.onSuccess(extras, requestType, result);
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        if (callback != null) {
            callback.onError(extras, requestType, code, message, errorResponseBody, ex);
        }
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        if (callback != null) {
            callback.onFinish(extras, requestType, success && ok);
        }
    }
}
