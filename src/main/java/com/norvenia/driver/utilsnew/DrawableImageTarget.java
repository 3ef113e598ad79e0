/*
 * Glide target for GIF loads. It sets the animation on an optional image view, plays it once, and
 * reports its first frame as a Bitmap to an optional callback. A failed load reports null instead.
 */
package com.norvenia.driver.utilsnew;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A SimpleTarget is not bound to a view by Glide, so the view is updated by hand in
 * onResourceReady.
 */
final class DrawableImageTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.gif.GifDrawable> {
  final ImageLoader.BitmapCallback callback;
  final ImageView imageView;

  DrawableImageTarget(ImageView imageView, ImageLoader.BitmapCallback callback) {
    super();
    this.callback = callback;
    this.imageView = imageView;
  }

  @Override
  public void onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.gif.GifDrawable> animation) {
    if (imageView != null) {
      imageView.setImageDrawable(bitmap);
    }
    try {
      // Exceptions from setLoopCount(1) and start() are swallowed so the callback below still runs.
      if (bitmap != null) {
        bitmap.setLoopCount(1);
        bitmap.start();
      }
    } catch (Exception e) {

    }
    if (callback != null) {
      // The callback receives a still Bitmap, not the animated drawable.
      callback.onLoaded(bitmap.getFirstFrame());
    }
  }

  @Override
  public void onLoadFailed(Exception e, Drawable errorDrawable) {
    if (callback != null) {
      // The null bitmap is the only failure signal; the exception and the error drawable are not
      // passed on.
      callback.onLoaded(null);
    }
  }
}
