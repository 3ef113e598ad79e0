package com.norvenia.driver.activity;

import android.view.View;

/**
 * Clicking calls removePhoto with the fixed argument 3.
 */
class FeedBackTypeListener implements android.view.View.OnClickListener {
    final FeedBack2Activity activity;

    FeedBackTypeListener(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removePhoto(3);
    }
}
