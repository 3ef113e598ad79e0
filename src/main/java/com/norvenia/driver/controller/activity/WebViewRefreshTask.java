/*
 * Runnable that calls the activity's refresh, so a refresh request can be posted to the main
 * thread.
 */
package com.norvenia.driver.controller.activity;

class WebViewRefreshTask implements Runnable {
    final WebViewActivity activity;

    WebViewRefreshTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
