/*
 * Load-more handler that fetches the next 10 records, using the create_time of the last record in
 * tokenList as the endTime cursor.
 */
package com.norvenia.driver.activity;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

/**
 * Loads the coin records older than the last one shown.
 */
class TokensLoadMoreListener implements PullToRefreshRecyclerView.d_2 {

    final TokensListActivity activity;

    TokensLoadMoreListener(TokensListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // An empty list has no last record to take a cursor from, so nothing is requested.
        if (!activity.tokenList.isEmpty()) {
            activity.fetchTokens(activity.tokenList.get(activity.tokenList.size() - 1).getCreate_time(), 10);
        }
    }
}
