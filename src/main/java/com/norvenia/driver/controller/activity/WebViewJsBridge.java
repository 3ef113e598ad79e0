package com.norvenia.driver.controller.activity;

import android.webkit.JavascriptInterface;


import app.driver.request.DriverRequester;
import lib_share.bean.ShareModule;

/**
 * The "android" object of the H5 pages shown in WebViewActivity. Calls come on the WebView's
 * thread and are passed to the main thread.
 */
class WebViewJsBridge {
    final WebViewActivity activity;

    WebViewJsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(new JsCloseTask(activity));
    }

    @JavascriptInterface
    public void refresh() {
        activity.runOnUiThread(new WebViewRefreshTask(activity));
    }

    @JavascriptInterface
    public void shareThisPage(String url, String title, String des) {
        ShareModule shareModule = new ShareModule();
        shareModule.setContentType(4);
        shareModule.setContent(des);
        shareModule.setTitle(title);
        shareModule.setUrl(url);
        activity.runOnUiThread(new JsShareTask(activity, shareModule));
    }

    /**
     * The driver agreed on the page (e.g. the service agreement); the page reloads to show it.
     */
    @JavascriptInterface
    public void agree() {
        DriverRequester.getInstance(activity.context).agree(new RefreshCallback(activity));
    }

    /**
     * Logs the driver out; LogoutCallback2 clears the push alias and ends the session.
     */
    @JavascriptInterface
    public void logout() {
        DriverRequester.getInstance(activity.context).logout(new LogoutCallback2(activity));
    }
}
