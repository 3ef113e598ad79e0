/*
 * Mirrors image-loading progress into the activity's photo progress bar as a percentage.
 */
package com.norvenia.driver.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class DriverIdCardProgressListener implements ImageLoadingProgressListener {

    final DriverIDCardUplaodActivity activity;

    DriverIdCardProgressListener(DriverIDCardUplaodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(String uri, View view, int progress, int total) {
        // Casting to double gives 25.0 for 512 of 2048 instead of 0. A total of 0 yields Infinity,
        // or NaN when progress is also 0.
        activity.sprogressbarPhoto.setProgress(((double)progress / total) * 100);
    }

}
