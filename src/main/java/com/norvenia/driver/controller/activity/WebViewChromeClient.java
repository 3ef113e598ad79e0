/*
 * Gives PageChromeClient the activity's progress bar and title view, and sends the page's file
 * input to the activity's photo picker. The WebView's callback is kept on the activity until a
 * photo is delivered.
 */
package com.norvenia.driver.controller.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Progress bar, page title (when the starter gave none) and the page's photo input.
 */
class WebViewChromeClient extends PageChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
        super(activity.mProgressBar, activity.mPageTitleTextView);
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // deliverPhoto(null) runs while activity.filePathCallback still holds any earlier
        // callback, before the next line replaces it.
        activity.deliverPhoto(null);
        activity.filePathCallback = filePathCallback;
        activity.choosePhoto();
        // Returning true tells the WebView the app handles the chooser and will answer through the
        // stored callback.
        return true;
    }
}
