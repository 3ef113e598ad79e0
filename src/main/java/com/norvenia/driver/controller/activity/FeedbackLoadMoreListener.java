/*
 * Works out the next page number from how many feedback items are already loaded and asks
 * FeedBack2ListActivity.loadPage for it in append mode.
 */
package com.norvenia.driver.controller.activity;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

class FeedbackLoadMoreListener implements PullToRefreshRecyclerView.d_2 {
    final FeedBack2ListActivity activity;

    FeedbackLoadMoreListener(FeedBack2ListActivity feedBack2ListActivity) {
        this.activity = feedBack2ListActivity;
    }

    @Override
    public void a() {
        // pageSize must not be zero, since it divides by it. With pageSize 10, 20 items give
        // 20/10+1 = 3, while 25 items give 25/10+2 = 4.
        this.activity.loadPage(this.activity.items.size() % this.activity.pageSize > 0 ? this.activity.items.size() / this.activity.pageSize + 2 : (this.activity.items.size() / this.activity.pageSize) + 1, true);
    }
}
