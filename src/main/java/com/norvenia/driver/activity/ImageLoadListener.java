/*
 * Image-loading listener for DriverIDCardUplaodActivity that decides, once a load ends, whether
 * photoView may be tapped. Cancelled, failed and completed loads all run the same two checks on
 * the launch intent. A started load changes nothing.
 */
package com.norvenia.driver.activity;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final DriverIDCardUplaodActivity activity;

    ImageLoadListener(DriverIDCardUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // Enables the view when the intent marks the screen editable; a missing extra counts as
        // false.
        if (this.activity.getIntent().getBooleanExtra("editable", false)) {
            this.activity.photoView.setEnabled(true);
        }

        // editType defaults to 4 when absent, so only an explicit 2 or 3 enables the view; e.g.
        // editable false with editType 3 still enables it. Neither check ever disables photoView,
        // so when both fail it keeps its earlier state.
        if (this.activity.getIntent().getIntExtra("editType", 4) == 2 ||
                this.activity.getIntent().getIntExtra("editType", 4) == 3) {
            this.activity.photoView.setEnabled(true);
        }

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        if (this.activity.getIntent().getBooleanExtra("editable", false)) {
            this.activity.photoView.setEnabled(true);
        }

        if (this.activity.getIntent().getIntExtra("editType", 4) == 2 ||
                this.activity.getIntent().getIntExtra("editType", 4) == 3) {
            this.activity.photoView.setEnabled(true);
        }

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (this.activity.getIntent().getBooleanExtra("editable", false)) {
            this.activity.photoView.setEnabled(true);
        }

        if (this.activity.getIntent().getIntExtra("editType", 4) == 2 ||
                this.activity.getIntent().getIntExtra("editType", 4) == 3) {
            this.activity.photoView.setEnabled(true);
        }

    }
}
