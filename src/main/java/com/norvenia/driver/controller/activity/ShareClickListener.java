/*
 * Click handler that opens the share dialog for the web page, built from the share data in the
 * intent's info extra and centered over the action bar.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.dialog.share.ShareDialog;

import lib_share.bean.ShareModule;

class ShareClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    ShareClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onClick(View view) {
        // 17 is Gravity.CENTER, and offsets of 0,0 keep the dialog exactly centered.
        new ShareDialog(WebViewActivity.currentActivity, (ShareModule) this.activity.getIntent().getParcelableExtra("info"), null).showAtLocation(this.activity.myactionbar, 17, 0, 0);
    }
}
