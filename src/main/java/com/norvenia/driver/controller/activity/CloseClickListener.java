/*
 * Click handler that closes the web view screen by finishing the activity it was built with.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    CloseClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
