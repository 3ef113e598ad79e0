/*
 * Closes the invite screen on any click by finishing the activity passed to its constructor.
 */
package com.norvenia.driver.activity;

import android.view.View;

//点击结束界面
class InviteUserFinishListener implements View.OnClickListener {

    final InviteUserActivity activity;

    InviteUserFinishListener(InviteUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
