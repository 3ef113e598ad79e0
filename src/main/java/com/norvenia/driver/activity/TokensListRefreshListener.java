/*
 * Asks TokensListActivity for the first page again, passing endTime "0", which
 * TokensListDataCallback treats as replacing the list, and a page size of 10.
 */
package com.norvenia.driver.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh reloads the newest coin records.
 */
class TokensListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TokensListActivity activity;

    TokensListRefreshListener(TokensListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.fetchTokens("0", 10);
    }
}
