/*
 * Closes the evaluation screen on any click by finishing the activity passed to its constructor.
 */
package com.norvenia.driver.activity;

import android.view.View;

//点击后结束界面
class EvaluateUserFinishListener implements View.OnClickListener {

    final EvaluateUserActivity activity;

    EvaluateUserFinishListener(EvaluateUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
