/*
 * Turns a token-request reply into QiniuUploader.UploadListener calls. A non-empty token goes to
 * onSuccess. A missing payload or empty token goes to onError with a fixed message, and a request
 * error to onError with the server message. onFinish passes the success flag to onResult.
 */
package app.util;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

final class TokenResultCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final QiniuUploader.UploadListener callback;

    TokenResultCallback(QiniuUploader.UploadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bundle reqParam, String respJson, JsonResultDataBaseBean<CommonFailedBean> bean) {
        if (bean != null && bean.getData() != null) {
            String token = bean.getData().getToken();
            if (StringUtils.isEmpty(token)) {
                callback.onError("token获取失败");
            } else {
                callback.onSuccess(token);
            }
        } else {
            callback.onError("token获取失败");
        }
    }

    @Override
    public void onError(Bundle reqParam, String respJson, int code, String msg, String url, Exception e) {
        callback.onError(msg);
    }

    @Override
    public void onFinish(Bundle reqParam, String respJson, boolean isSuccess) {
        callback.onResult(isSuccess);
    }

}
