package com.norvenia.driver.activity;

import android.view.View;

/**
 * Switches the feedback form to type index 1.
 */
class FeedBackTypeIndex1ClickListener implements View.OnClickListener {

    final FeedBack2Activity activity;

    FeedBackTypeIndex1ClickListener(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changeFeedBackInfo(1);
    }
}
