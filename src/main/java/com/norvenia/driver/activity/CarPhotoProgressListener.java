package com.norvenia.driver.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import ch.halcyon.squareprogressbar.SquareProgressBar;

/**
 * Shows the loading progress of a stored car photo on its progress frame, as a percentage.
 */
class CarPhotoProgressListener implements ImageLoadingProgressListener {

    final CarInformationActivity activity;

    final SquareProgressBar progressBar;

    CarPhotoProgressListener(CarInformationActivity activity, SquareProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressUpdate(String uri, View view, int progress, int total) {
        progressBar.setProgress(((double) progress / total) * 100);
    }
}
