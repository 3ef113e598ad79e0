/*
 * A click starts the activity's permission check and picking flow with the argument 3; the handler
 * itself sends nothing.
 */
package com.norvenia.driver.activity;

import android.view.View;

class FeedBack2SubmitClickListener implements View.OnClickListener {

    final FeedBack2Activity activity;

    FeedBack2SubmitClickListener(FeedBack2Activity act){
        this.activity=act;
    }

    @Override
    public void onClick(View v) {
        activity.checkPermissionAndPick(3);
    }
}
