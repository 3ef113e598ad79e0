/*
 * Decides for each link: http and https URLs load in the same WebView, and any other URL is handed
 * to an ACTION_VIEW intent.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http(s) links inside the WebView; other schemes (tel:, app links) go to the system.
 */
class WebViewPageClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        try {
            // With no app for the scheme, startActivity throws; the error is only printed, and the
            // link is still reported as handled, so the WebView stays on its page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
