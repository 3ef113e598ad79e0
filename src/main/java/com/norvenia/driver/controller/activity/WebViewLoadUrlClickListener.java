/*
 * Loads the WebView page of URL type 1 and records that a URL has been loaded.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import app.util.AppLog;

class WebViewLoadUrlClickListener implements View.OnClickListener {
    /**
     * {@link WebViewActivity}
     */
    final WebViewActivity activity;
    
    WebViewLoadUrlClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both activity fields are set before the URL is built, since buildUrl is given
        // activity.urlType.
        activity.hasLoadedUrl = true;
        activity.urlType = 1;
        String url = WebViewActivity.WebViewUrlFactory.buildUrl(activity.urlType);
        AppLog.debug("WebViewActivity", url);
        activity.mWebView.loadUrl(url);
    }
}
