package com.norvenia.driver.activity;

import android.app.Activity;
import android.view.View;

/**
 * Back/close button of a screen: finishes the activity it was built with.
 */
class FinishActivityClickListener implements View.OnClickListener {

    final Activity activity;

    FinishActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
