/*
 * When the attached view is clicked, runs the activity's permission check and photo pick for slot
 * 0.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Picks a photo for slot 0.
 */
class FeedBackTypeIndex0ClickListener implements View.OnClickListener {

    final FeedBack2Activity activity;

    FeedBackTypeIndex0ClickListener(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissionAndPick(0);
    }
}
