/*
 * Receives the result of one Reporter upload and only logs it, tagged with the report code it was
 * built with.
 */
package app.util;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

/**
 * Logs the outcome of a Reporter upload; nothing else depends on it.
 */
class ReportCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final int code;

    ReportCallback(int code) {
        this.code = code;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        AppLog.debug("Reporter", "上报成功:" + code);
    }

    @Override
    public void onError(Bundle extras, String requestType, int errorCode, String message, String errorResponseBody, Exception ex) {
        // A failure is logged with the code and the server message only; nothing retries, so that
        // report is not sent again.
        AppLog.errorQuiet("Reporter", "上报失败:" + code + " " + message);
    }

    /**
     * Left empty because success and failure are each fully handled above.
     */
    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }
}
