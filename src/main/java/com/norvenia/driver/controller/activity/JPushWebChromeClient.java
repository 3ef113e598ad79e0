package com.norvenia.driver.controller.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Progress and page title of JPushWebViewActivity.
 */
class JPushWebChromeClient extends WebChromeClient {
    final JPushWebViewActivity activity;

    JPushWebChromeClient(JPushWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.mProgressBar.setProgress(newProgress);
        activity.mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (TextUtils.isEmpty(activity.mPageTitleTextView.getText()) && title != null) {
            activity.mPageTitleTextView.setText(title);
        }
    }
}
