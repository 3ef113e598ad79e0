/*
 * Runnable that finishes the given WebViewActivity when it runs.
 */
package com.norvenia.driver.controller.activity;

class JsCloseTask implements Runnable {
    final WebViewActivity activity;

    JsCloseTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
