/*
 * Forwards each tap on the feedback submit button to FeedbackActivity.submitFeedback; the listener
 * keeps no state of its own.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Submit button of the feedback screen.
 */
class FeedbackSubmitClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitFeedback();
    }
}
