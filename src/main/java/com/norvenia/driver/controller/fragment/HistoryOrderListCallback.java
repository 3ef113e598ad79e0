/*
 * Applies one page of history orders to HistoryOrderListFragment. On success it fills orderList,
 * sets canLoadMore and redraws the adapter; on error it shows a toast. onFinish ends the list's
 * refresh or load state, using the page this callback was built with.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;

import com.norvenia.driver.bean.HistoryOrderInfoBean;
import com.norvenia.driver.bean.HistoryOrderInfoListBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import java.util.List;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * One page of history orders: page 1 replaces the list, later pages append to it.
 */
class HistoryOrderListCallback implements ResultCallback<JsonResultDataBaseBean<HistoryOrderInfoListBean>> {

    final HistoryOrderListFragment fragment;

    final int page;

    final int pageSize;

    HistoryOrderListCallback(HistoryOrderListFragment fragment, int page, int pageSize) {
        this.fragment = fragment;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<HistoryOrderInfoListBean> result) {
        // Returns before canLoadMore is touched, so a dropped response keeps the previous
        // load-more state.
        if (result == null || result.getData() == null || fragment.adapter == null) {
            return;
        }
        List<HistoryOrderInfoBean> orders = result.getData().getList();
        if (page == 1) {
            fragment.orderList.clear();
        }
        if (orders != null) {
            fragment.orderList.addAll(orders);
        }
        // A full page means more may follow: with pageSize 10, a page of 10 orders sets true,
        // while 7 orders or a null list set false.
        fragment.canLoadMore = orders != null && orders.size() >= pageSize;
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        // isAdded keeps the toast from using a fragment that has left its activity.
        if (fragment.isAdded()) {
            ToastUtils.showToastMessage(fragment.context, message);
        }
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // onFinish ignores success; page 1 and later pages each end with a different list call,
        // and then load-more is set from canLoadMore.
        if (fragment.ptrfRecyclerView == null) {
            return;
        }
        if (page == 1) {
            fragment.ptrfRecyclerView.b();
        } else {
            fragment.ptrfRecyclerView.a();
        }
        fragment.ptrfRecyclerView.a(fragment.canLoadMore, false);
    }
}
