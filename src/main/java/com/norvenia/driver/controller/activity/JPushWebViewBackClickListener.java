package com.norvenia.driver.controller.activity;

import android.view.View;

/**
 * Back arrow of JPushWebViewActivity: the previous page, or close.
 */
class JPushWebViewBackClickListener implements View.OnClickListener {
    final JPushWebViewActivity activity;

    JPushWebViewBackClickListener(JPushWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
