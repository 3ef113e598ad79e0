/*
 * Handles the server's order-flag lookup for a pushed OrderMessage kept from construction. When
 * the returned flag is below 5000, it reposts that message's content as an OrderMessageEvent on
 * the default EventBus. Errors and completion are ignored, so a failed lookup posts nothing.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.ResultOrderFlagBean;
import app.net.request.ResultCallback;
import push.order.data.OrderMessage;
import push.order.data.OrderMessageEvent;

class OrderFlagCallback implements ResultCallback<JsonResultDataBaseBean<ResultOrderFlagBean>> {
    final MainActivity activity;
    final OrderMessage request;

    OrderFlagCallback(MainActivity activity, OrderMessage request) {

        this.activity = activity;
        this.request = request;
    }


    /**
     * result and its data are read without a null check, so a successful response must carry data.
     */
    @Override
    public void onSuccess(Bundle tag, String url, JsonResultDataBaseBean<ResultOrderFlagBean> result) {
        // 订单状态小于5000时发送刷新事件
        if (result.getData().getOrderflag() < 5000) {
            EventBus.getDefault().post(new OrderMessageEvent(request.getContent()));
        }
    }

    @Override
    public void onError(Bundle tag, String url, int code, String errorMsg, String rawResult, Exception e) {

    }

    @Override
    public void onFinish(Bundle tag, String url, boolean success) {

    }
}
