/*
 * Tap handler that opens a FeedbackTypesDialog built from the owning activity's typeList, reached
 * through the FeedBackInfoCallback that created it.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.norvenia.driver.dialog.FeedbackTypesDialog;

class FeedbackTypeClickListener implements View.OnClickListener {

    final FeedBackInfoCallback owner;

    FeedbackTypeClickListener(FeedBackInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        FeedbackTypesDialog.newInstance(this.owner.activity.typeList).show(this.owner.activity.getSupportFragmentManager(), "feedbackTypeDialog");
    }
}
