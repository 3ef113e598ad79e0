/*
 * Starts uploading the first feedback photo when clicked, passing index 0 so the upload drives the
 * first photo slot; photoPaths must hold at least one path.
 */
package com.norvenia.driver.activity;

import android.view.View;

class FeedbackPhotoClickListener implements View.OnClickListener {
    final FeedBack2Activity activity;

    FeedbackPhotoClickListener(FeedBack2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadPhoto(activity.photoPaths.get(0), 0);
    }
}
