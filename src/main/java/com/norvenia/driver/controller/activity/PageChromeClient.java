package com.norvenia.driver.controller.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress and page title (when the starter gave none) of a web page screen.
 */
class PageChromeClient extends WebChromeClient {
    final ProgressBar progressBar;
    final TextView titleView;

    PageChromeClient(ProgressBar progressBar, TextView titleView) {
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (TextUtils.isEmpty(titleView.getText()) && title != null) {
            titleView.setText(title);
        }
    }
}
