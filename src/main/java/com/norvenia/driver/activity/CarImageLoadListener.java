/*
 * Re-enables a car photo view once its image load ends, whether the load succeeded, failed or was
 * cancelled. This happens only when the activity's launching intent carries a true "editable"
 * extra. The listener keeps the activity and view it was built with. Starting a load changes
 * nothing, so the photo keeps whatever enabled state the caller gave it until the load ends.
 */
package com.norvenia.driver.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载监听
 */
class CarImageLoadListener implements ImageLoadingListener {
    final CarInformationActivity activity;
    final ImageView photo;

    CarImageLoadListener(CarInformationActivity activity, ImageView photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A missing "editable" extra reads as false, so a read-only screen leaves the photo's
        // enabled state untouched.
        if (activity.getIntent().getBooleanExtra("editable", false)) {
            photo.setEnabled(true);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (activity.getIntent().getBooleanExtra("editable", false)) {
            photo.setEnabled(true);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (activity.getIntent().getBooleanExtra("editable", false)) {
            photo.setEnabled(true);
        }
    }
}
