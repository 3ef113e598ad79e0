/*
 * A click finishes the feedback activity, closing that screen without touching any other state.
 */
package com.norvenia.driver.activity;

import android.view.View;

class FeedbackBackClick implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackBackClick(FeedbackActivity act){
        this.activity=act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
