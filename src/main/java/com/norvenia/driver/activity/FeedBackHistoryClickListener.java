/*
 * Clicking the last-feedback summary opens the feedback list screen and then finishes the current
 * feedback activity, which it reaches through FeedBackInfoCallback.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.controller.activity.FeedBack2ListActivity;

class FeedBackHistoryClickListener implements View.OnClickListener {

    final FeedBackInfoCallback parent;

    FeedBackHistoryClickListener(FeedBackInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        FeedBack2ListActivity.start(parent.activity.context);
        parent.activity.finish();
    }
}
