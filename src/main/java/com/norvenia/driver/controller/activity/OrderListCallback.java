/*
 * Receives an order list for MainActivity and, when both the result and its data are present,
 * passes the list to OrderCache.refreshOrders with the fixed argument 5. Errors and completion are
 * ignored, so a failed request changes nothing through this callback.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;
import app.net.request.ResultCallback;
import app.order.OrderCache;

import java.util.List;

class OrderListCallback implements ResultCallback<JsonResultDataBaseBean<List<OrderInfoBean>>> {
    final MainActivity activity;

    OrderListCallback(MainActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onSuccess(Bundle tag, String url, JsonResultDataBaseBean<List<OrderInfoBean>> result) {
        if (result != null && result.getData() != null) {
            OrderCache.refreshOrders(activity.context, 5, result.getData());
        }
    }

    @Override
    public void onError(Bundle tag, String url, int code, String errorMsg, String rawResult, Exception e) {

    }

    @Override
    public void onFinish(Bundle tag, String url, boolean success) {

    }
}
