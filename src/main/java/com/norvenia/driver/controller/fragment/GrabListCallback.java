/*
 * Updates RealTimeGrabListFragment's order list from a grab-list response. The returned orders go
 * to OrderCache.syncCountdownOrders, then the fragment's adapter is notified so the list redraws.
 * Errors get no handling, and the list view is reset in onFinish.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;

import app.net.request.ResultCallback;
import app.order.OrderCache;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;

import java.util.List;

class GrabListCallback implements ResultCallback<JsonResultDataBaseBean<List<OrderInfoBean>>> {
    final RealTimeGrabListFragment fragment;

    GrabListCallback(RealTimeGrabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle extra, String url, JsonResultDataBaseBean<List<OrderInfoBean>> result) {
        OrderCache.syncCountdownOrders(result.getData());

        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Bundle extra, String url, int statusCode, String response, String errorMsg, Exception e) {

    }

    @Override
    public void onFinish(Bundle extra, String url, boolean isSuccess) {
        if (fragment.ptrfRecyclerView != null) {
            // Both calls run on success and on failure, but only while the list view exists.
            fragment.ptrfRecyclerView.b();
            fragment.ptrfRecyclerView.a(false, false);
        }
    }
}
