package com.norvenia.driver.controller.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Progress bar, page title (when the starter gave none) and the page's photo input.
 */
class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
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

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.deliverPhoto(null);
        activity.filePathCallback = filePathCallback;
        activity.choosePhoto();
        return true;
    }
}
