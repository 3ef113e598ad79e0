/*
 * On tap, looks up entry 1 in the activity's photoPaths, casts it to String and passes it to
 * uploadPhoto with slot number 1.
 */
package com.norvenia.driver.activity;

import android.view.View;

class FeedBackOption1Listener implements View.OnClickListener {

    final FeedBack2Activity activity;

    FeedBackOption1Listener(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.uploadPhoto((String) this.activity.photoPaths.get(1), 1);
    }
}
