/*
 * Runnable that opens the share dialog for a page's share data, centred over the action bar,
 * unless the screen is already finishing.
 */
package com.norvenia.driver.controller.activity;

import android.view.Gravity;

import com.norvenia.driver.dialog.share.ShareDialog;

import lib_share.bean.ShareModule;

class JsShareTask implements Runnable {
    final WebViewActivity activity;
    final ShareModule shareModule;

    JsShareTask(WebViewActivity activity, ShareModule shareModule) {
        this.activity = activity;
        this.shareModule = shareModule;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            new ShareDialog(activity, shareModule, null).showAtLocation(activity.myactionbar, Gravity.CENTER, 0, 0);
        }
    }
}
