/*
 * Callback for the request that reports an order push was received. Success, error and finish all
 * have empty bodies, so the request's result has no effect on push handling. It holds the handler
 * that created it in pushHandler.
 */
package com.norvenia.driver.controller.receiver;

import android.os.Bundle;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

/**
 * 收到订单推送后所发请求的回调，结果不做处理
 *
 * @see AvailableOrderPushHandler
 */
class CommonFailedCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final AvailableOrderPushHandler pushHandler;

    CommonFailedCallback(AvailableOrderPushHandler pushHandler) {
        this.pushHandler = pushHandler;
    }

    @Override
    public void onSuccess(Bundle resultSuccessData, String reqMethodName,
                          JsonResultDataBaseBean<CommonFailedBean> info) {

    }

    /**
     * Errors are dropped, so a failed receipt report is neither retried nor shown.
     */
    @Override
    public void onError(Bundle resultErrorData, String reqMethodName, int serverStatusCode,
                        String serverStatusMsg, String responseString, Exception exception) {

    }

    @Override
    public void onFinish(Bundle resultData, String reqMethodName, boolean isDataCallBackListener) {

    }
}
