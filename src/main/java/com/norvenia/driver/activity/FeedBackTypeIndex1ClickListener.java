/*
 * When the attached view is clicked, runs the activity's permission check and photo pick for slot
 * 1.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Picks a photo for slot 1.
 */
class FeedBackTypeIndex1ClickListener implements View.OnClickListener {

    final FeedBack2Activity activity;

    FeedBackTypeIndex1ClickListener(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissionAndPick(1);
    }
}
