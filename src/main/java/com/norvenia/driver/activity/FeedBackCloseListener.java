/*
 * Click handler that finishes the FeedBack2Activity it was built with, closing the feedback screen
 * on tap.
 */
package com.norvenia.driver.activity;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener {

    final FeedBack2Activity activity;

    FeedBackCloseListener(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
