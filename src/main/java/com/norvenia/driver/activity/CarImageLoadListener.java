package com.norvenia.driver.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载监听
 */
class CarImageLoadListener implements ImageLoadingListener {
    final CarInformationActivity activity;

    CarImageLoadListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (activity.getIntent().getBooleanExtra("editable", false)) {
            activity.photoImage1.setEnabled(true);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (activity.getIntent().getBooleanExtra("editable", false)) {
            activity.photoImage1.setEnabled(true);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (activity.getIntent().getBooleanExtra("editable", false)) {
            activity.photoImage1.setEnabled(true);
        }
    }
}
