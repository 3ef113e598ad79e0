package com.norvenia.driver.utilsnew;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A failed load also calls onLoaded, with a null bitmap, so callers must treat null as failure. A
 * null callback makes both overrides no-ops.
 */
final class BitmapTargetAdapter extends c.f.a.h.b.j_2<Bitmap> {

    final ImageLoader.BitmapCallback callback;

    BitmapTargetAdapter(ImageLoader.BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Bitmap bitmap, c.f.a.h.a.c_2 animation) {
        if (callback != null) callback.onLoaded(bitmap);
    }

    @Override
    public void a(Exception e, Drawable drawable) {
        if (callback != null) callback.onLoaded(null);
    }
}
