/*
 * Goes back one page in the activity's WebView, or finishes the activity when there is no history.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class WebViewNavBackClickListener implements View.OnClickListener {
    /**
     * {@link WebViewActivity}
     */
    final WebViewActivity activity;

    WebViewNavBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the WebView reports history but sits at index 0, the click does nothing.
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
