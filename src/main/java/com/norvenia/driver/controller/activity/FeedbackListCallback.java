/*
 * Handles the reply to one feedback-list page request for FeedBack2ListActivity, writing rows into
 * the activity's shared items list and its isRefresh flag. A refresh (loadMore false) replaces the
 * list and a load-more appends to it; onFinish then calls completeRefresh or updateListState to
 * match the mode the request was made in.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.Feedback2ListItemBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;

import java.util.List;

class FeedbackListCallback implements ResultCallback<JsonResultDataBaseBean<List<Feedback2ListItemBean>>> {
    final FeedBack2ListActivity activity;
    /**
     * Chooses append versus replace in onSuccess and which activity update runs in onFinish.
     */
    final boolean loadMore;

    FeedbackListCallback(FeedBack2ListActivity feedBack2ListActivity, boolean z) {
        this.activity = feedBack2ListActivity;
        this.loadMore = z;
    }

    @Override // app.net.request.ResultCallback
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<List<Feedback2ListItemBean>> result) {
        List<Feedback2ListItemBean> data = result.getData();
        // The list is cleared before the empty check, so a refresh that returns no rows leaves the
        // list empty.
        if (!this.loadMore) {
            this.activity.items.clear();
        }
        // isRefresh ends false when a page brings no rows, and true when it brings rows or when
        // the request fails.
        if (data == null || data.isEmpty()) {
            this.activity.isRefresh = false;
            return;
        }
        this.activity.items.addAll(data);
        this.activity.isRefresh = true;
    }

    @Override // app.net.request.ResultCallback
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        this.activity.isRefresh = true;
    }

    @Override // app.net.request.ResultCallback
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // onFinish runs after success or error alike, so the list view is updated even when the
        // request failed.
        if (this.loadMore) {
            this.activity.updateListState();
        } else {
            this.activity.completeRefresh();
        }
    }
}
