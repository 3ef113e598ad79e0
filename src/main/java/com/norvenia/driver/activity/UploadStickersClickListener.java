/*
 * Forwards each tap to UploadStickersActivity.openCamera with no checks of its own; any guard has
 * to live in that method.
 */
package com.norvenia.driver.activity;

import android.view.View;

/**
 * Tapping the picture opens the camera.
 */
class UploadStickersClickListener implements View.OnClickListener {

    final UploadStickersActivity activity;

    UploadStickersClickListener(UploadStickersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCamera();
    }
}
