/*
 * SwipeRefreshLayout listener that reloads the feedback list starting from page 1, passing false
 * as the second argument of loadPage.
 */
package com.norvenia.driver.controller.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FeedBack2ListActivity activity;

    FeedbackRefreshListener(FeedBack2ListActivity feedBack2ListActivity) {
        this.activity = feedBack2ListActivity;
    }

    @Override // android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.activity.loadPage(1, false);
    }
}
