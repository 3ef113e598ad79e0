/*
 * Pull-to-refresh handler that reloads the fragment's WebView and clears the spinner right away,
 * without waiting for the page to finish loading.
 */
package com.norvenia.driver.controller.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WebViewFragment2 webFragment;

    WebViewRefreshListener(WebViewFragment2 webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void onRefresh() {
        webFragment.webView.reload();
        webFragment.refreshLayout.setRefreshing(false);
    }
}
