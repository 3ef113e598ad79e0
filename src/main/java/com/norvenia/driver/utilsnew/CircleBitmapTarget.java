/*
 * Glide target that shows a loaded bitmap as a circle in place of the plain bitmap Glide would
 * set.
 */
package com.norvenia.driver.utilsnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

final class CircleBitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
  final Context context;

  final ImageView imageView;

  /**
   * ImageLoader.loadCircle passes the same view as both view and imageView, and the drawable goes
   * to imageView.
   */
  CircleBitmapTarget(ImageView view, Context context, ImageView imageView) {
    super(view);
    this.context = context;
    this.imageView = imageView;
  }

  @Override
  protected void setResource(Bitmap resource) {
    if (context != null && imageView != null) {
      RoundedBitmapDrawable circularBitmapDrawable;
      circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
      try {
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
      } catch (Exception e) {

      }

    }
  }
}
