/*
 * Satisfies the ResultCallback contract for the device info upload and ignores success, finish and
 * error alike. The uploader therefore neither retries nor reports anything.
 */
package app.util;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

/**
 * No-op callback for the device info upload.
 */
final class NoOpDeviceInfoCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    @Override
    public void onSuccess(Bundle bundle, String tag, JsonResultDataBaseBean<CommonFailedBean> result) {
    }

    @Override
    public void onFinish(Bundle bundle, String tag, boolean success) {
    }

    @Override
    public void onError(Bundle bundle, String tag, int code, String message, String errorDetail, Exception exception) {
    }
}
