/*
 * Click handler that starts FeedBack2Activity from the list activity's context, then finishes the
 * list activity so it is removed from the back stack.
 */
package com.norvenia.driver.controller.activity;

import android.view.View;

import com.norvenia.driver.activity.FeedBack2Activity;

class FeedbackNewClickListener implements View.OnClickListener {
    final FeedBack2ListActivity activity;

    FeedbackNewClickListener(FeedBack2ListActivity feedBack2ListActivity) {
        this.activity = feedBack2ListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FeedBack2Activity.start(this.activity.context);
        this.activity.finish();
    }
}
