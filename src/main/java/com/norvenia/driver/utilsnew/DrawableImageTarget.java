package com.norvenia.driver.utilsnew;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class DrawableImageTarget extends c.f.a.h.b.j_2<c.f.a.d.d.e.b_2> {
  final ImageLoader.BitmapCallback callback;
  final ImageView imageView;

  DrawableImageTarget(ImageView imageView, ImageLoader.BitmapCallback callback) {
    super();
    this.callback = callback;
    this.imageView = imageView;
  }

  @Override
  public void a(c.f.a.d.d.e.b_2 bitmap, c.f.a.h.a.c_2<? super c.f.a.d.d.e.b_2> animation) {
    // The view is optional; with no view, only the callback sees the result.
    if (imageView != null) {
      imageView.setImageDrawable(bitmap);
    }
    try {
      // Exceptions from c(1) and start() are swallowed so the callback below still runs.
      if (bitmap != null) {
        bitmap.c(1);
        bitmap.start();
      }
    } catch (Exception e) {

    }
    if (callback != null) {
      callback.onLoaded(bitmap.f());
    }
  }

  /**
   * Reports null, so callbacks must accept a null bitmap.
   */
  @Override
  public void a(Exception e, Drawable errorDrawable) {
    if (callback != null) {
      callback.onLoaded(null);
    }
  }
}
