/*
 * Routes every click on its view to the feedback activity's submitFeedback call; the only state
 * kept is the activity reference.
 */
package com.norvenia.driver.activity;

import android.view.View;

class FeedBackClickListener implements View.OnClickListener {
    final FeedBack2Activity activity;

    FeedBackClickListener(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeedback();
    }
}
