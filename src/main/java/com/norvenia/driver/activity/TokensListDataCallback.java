/*
 * Handles the reply to one coin-record fetch for TokensListActivity: a success merges the page
 * into tokenList, refreshes the adapter and tells ptrfRecyclerView whether a full page arrived,
 * and an error toasts the message. endTime and pageSize are fixed at construction, so each request
 * needs its own instance.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.TokenItemDetailsBean;

import java.util.List;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * One page of coin records: endTime "0" replaces the list, any other appends the older records.
 */
class TokensListDataCallback implements ResultCallback<JsonResultDataBaseBean<List<TokenItemDetailsBean>>> {

    final TokensListActivity activity;

    final String endTime;

    final int pageSize;

    TokensListDataCallback(TokensListActivity activity, String endTime, int pageSize) {
        this.activity = activity;
        this.endTime = endTime;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<List<TokenItemDetailsBean>> result) {
        if (result == null || result.getData() == null) {
            return;
        }
        // Any endTime other than "0", including null, appends, so each later page stacks below the
        // records already shown.
        if ("0".equals(endTime)) {
            activity.tokenList.clear();
        }
        activity.tokenList.addAll(result.getData());
        activity.adapter.notifyDataSetChanged();
        // The first argument is true only for a full page: with pageSize 10, a reply of 10 records
        // gives true and a reply of 7 gives false.
        activity.ptrfRecyclerView.a(result.getData().size() >= pageSize, false);
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(activity, message);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // Which ptrfRecyclerView method ends the load depends only on endTime: "0" calls b(), any
        // other value calls a().
        if ("0".equals(endTime)) {
            activity.ptrfRecyclerView.b();
        } else {
            activity.ptrfRecyclerView.a();
        }
    }
}
