/*
 * Bridges a Glide bitmap load to an ImageLoader.BitmapCallback. A successful load passes the
 * bitmap to onLoaded, and a failed load passes null, so the caller gets one callback for both
 * outcomes; a null callback ignores both.
 */
package com.norvenia.driver.utilsnew;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

final class BitmapTargetAdapter extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final ImageLoader.BitmapCallback callback;

    BitmapTargetAdapter(ImageLoader.BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation animation) {
        if (callback != null) callback.onLoaded(bitmap);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable drawable) {
        if (callback != null) callback.onLoaded(null);
    }
}
