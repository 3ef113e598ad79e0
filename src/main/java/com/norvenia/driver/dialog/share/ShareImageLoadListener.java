/*
 * Receives ImageLoader callbacks for the share image: failure, cancellation and completion each
 * close the progress dialog that loadImage opened just before starting the load, and only
 * completion stores the loaded bitmap on the dialog for the share buttons.
 */
package com.norvenia.driver.dialog.share;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShareImageLoadListener implements ImageLoadingListener {
    final ShareDialog dialog;

    ShareImageLoadListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        dialog.progressDialog.dismiss();
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        dialog.progressDialog.dismiss();
        dialog.bitmap = loadedImage;
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        dialog.progressDialog.dismiss();
    }
}
