/*
 * Applies a page of orders to OrderListFragment's orderList. A false flag clears the list before
 * adding, and a true flag appends to it. onFinish ends the refresh state for true and the
 * load-more state for false. After success the whole list is pushed into OrderCache unless the
 * fragment's order type is 3.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;

import app.net.request.ResultCallback;
import app.order.OrderCache;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;

import java.util.List;

class OrderListCallback implements ResultCallback<JsonResultDataBaseBean<List<OrderInfoBean>>> {
    final boolean refresh;
    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Bundle extra, String url, JsonResultDataBaseBean<List<OrderInfoBean>> result) {
        List<OrderInfoBean> orderInfoBeans = result.getData();
        if (!refresh) {
            fragment.orderList.clear();
        }
        // isFirstPage ends up false only after an empty or missing page; a non-empty page or an
        // error sets it to true.
        if (orderInfoBeans == null || orderInfoBeans.isEmpty()) {
            fragment.isFirstPage = false;
        } else {
            fragment.orderList.addAll(orderInfoBeans);
            fragment.isFirstPage = true;
        }
        int orderType = fragment.getOrderType();
        // Type 3 lists skip the cache, and the same value selects the history detail route in
        // OrderListItemClickListener.
        if (orderType != 3) {
            OrderCache.refreshOrders(fragment.context.getApplicationContext(), fragment.getOrderType(), fragment.orderList);
        }
    }

    @Override
    public void onError(Bundle extra, String url, int statusCode, String response, String errorMsg, Exception e) {
        fragment.isFirstPage = true;
    }

    @Override
    public void onFinish(Bundle extra, String url, boolean isSuccess) {
        if (refresh) {
            fragment.finishRefresh();
        } else {
            fragment.finishLoadMore();
        }
    }
}
