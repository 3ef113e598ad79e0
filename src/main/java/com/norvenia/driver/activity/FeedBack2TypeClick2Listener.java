/*
 * A click asks the activity to remove the photo at index 2; indexes 0 and 1 have their own
 * listeners.
 */
package com.norvenia.driver.activity;

import android.view.View;

class FeedBack2TypeClick2Listener implements View.OnClickListener {

    final FeedBack2Activity activity;

    FeedBack2TypeClick2Listener(FeedBack2Activity act){
        this.activity=act;
    }

    @Override
    public void onClick(View v) {
        activity.removePhoto(2);
    }
}
