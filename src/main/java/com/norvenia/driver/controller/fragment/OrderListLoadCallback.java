/*
 * Applies one page of the bad-order list response to the fragment. An empty lastId marks a
 * pull-to-refresh, which clears the stored orders before new ones are added. The size of the
 * returned page decides whether more pages can be loaded. onFinish then ends whichever indicator
 * is running, the refresh or the load-more one, and re-enables the list view.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderInfoBean;

import java.util.List;

import app.net.request.ResultCallback;

class OrderListLoadCallback implements ResultCallback<JsonResultDataBaseBean<List<OrderInfoBean>>> {
    final String lastId;
    final int pageSize;

    final BadOrderListFragment fragment;

    OrderListLoadCallback(BadOrderListFragment fragment, String lastId, int pageSize) {
        this.fragment = fragment;
        this.lastId = lastId;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess(Bundle extData, String ext, JsonResultDataBaseBean<List<OrderInfoBean>> bean) {
        // A null response returns before anything is cleared, so the rows already shown stay in
        // place.
        if (bean == null || bean.getData() == null) {
            return;
        }

        List<OrderInfoBean> beans = bean.getData();

        //下拉刷新
        if (TextUtils.isEmpty(lastId)) {
            fragment.orders.clear();
        }

        //根据网络请求结果判断是否还有更多数据，从而控制刷新
        if ((beans == null) || beans.isEmpty()) {
            fragment.firstLoad = false;
        } else {
            fragment.orders.addAll(beans);
            // A page shorter than pageSize is treated as the last one. With pageSize 20, a page of
            // 12 sets firstLoad to false, while a full page of 20 sets it to true so another load
            // is allowed.
            if (pageSize > beans.size()) { //到最后一页时，屏蔽继续刷新
                fragment.firstLoad = false;
            } else {
                fragment.firstLoad = true;
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Bundle extData, String ext, int errCode, String errDesc, String rawData, Exception exception) {
    }

    @Override
    public void onFinish(Bundle extData, String ext, boolean isSuccess) {
        //如果是下拉刷新
        if (TextUtils.isEmpty(lastId)) {
            fragment.ptrfRecyclerView.b();
        } else {
            fragment.ptrfRecyclerView.a();
        }

        fragment.ptrfRecyclerView.a(fragment.firstLoad, false);
        fragment.ptrfRecyclerView.setEnabled(true);
    }
}
