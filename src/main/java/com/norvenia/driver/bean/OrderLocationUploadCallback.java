/*
 * Handles the server's reply to an upload of order location points. On success it marks the points
 * that were sent as uploaded and logs how many there were. On error it logs the code, message and
 * raw body, and leaves the points unmarked.
 */
package com.norvenia.driver.bean;

import android.content.Context;
import android.os.Bundle;

import app.net.request.ResultCallback;
import app.util.AppLog;

import java.util.List;

/**
 * Marks the uploaded order points once the server accepts the batch.
 */
class OrderLocationUploadCallback implements ResultCallback<JsonResultDataBaseBean<Object>> {
    final Context context;
    final List<LocationInfo> infos;

    /**
     * infos must be the same list that was sent, because onSuccess marks exactly these entries.
     */
    OrderLocationUploadCallback(Context context, List<LocationInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<Object> result) {
        LocationInfo.markUploaded(context, infos);
        AppLog.debug(LocationInfo.class.getSimpleName(), "上传订单定位点成功:" + infos.size());
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        AppLog.error(LocationInfo.class.getSimpleName(), "上传订单定位点失败__errorCode:" + code + " errorMsg:" + message + " originalMsg:" + errorResponseBody);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }
}
