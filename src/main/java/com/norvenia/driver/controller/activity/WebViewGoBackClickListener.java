/*
 * Steps the activity's WebView back one page, or finishes the activity when there is no history to
 * go back to.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class WebViewGoBackClickListener implements View.OnClickListener {
    /**
     * {@link WebViewActivity}
     */
    final WebViewActivity activity;

    WebViewGoBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When canGoBack is true but the current index is 0, nothing happens: the page neither
        // goes back nor finishes.
        if (activity.mWebView.canGoBack()) {
            int index = activity.mWebView.copyBackForwardList().getCurrentIndex();
            if (index > 0) {
                activity.mWebView.goBack();
            }
        } else {
            activity.finish();
        }
    }
}
