/*
 * Turns image-loader progress reports into a percentage shown on one SquareProgressBar. The
 * TipsAdapter reference is held but never read.
 */
package app.driver.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import ch.halcyon.squareprogressbar.SquareProgressBar;

class ImageProgressCallback implements ImageLoadingProgressListener{
    TipsAdapter owner;
    SquareProgressBar progressBar;

    ImageProgressCallback(TipsAdapter owner, SquareProgressBar progressBar) {
        this.owner = owner;
        this.progressBar = progressBar;
    }


    @Override
    public void onProgressUpdate(String s, View view, int current, int total) {
        // Both counts are widened to double before dividing, so the ratio is not truncated by
        // integer division. For example, 512 of 2048 bytes gives 0.25, shown as 25.0.
        double k = current;
        double m = total;

        progressBar.setProgress(k/m*100);
    }
}
