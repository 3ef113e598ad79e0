package app.driver.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import c.q.a.b.a.b_2;
import c.q.a.b.f.a_2;

/**
 * Every callback except the two-argument one re-enables the image view, including the one given a
 * failure reason.
 */
class ImageLoadCallback implements a_2{
    TipsAdapter owner;
    ImageView imageView;

    ImageLoadCallback(TipsAdapter owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void a(String s, View view) {

    }

    @Override
    public void b(String s, View view) {
        imageView.setEnabled(true);
    }

    @Override
    public void a(String s, View view, b_2 failReason) {
        imageView.setEnabled(true);
    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        imageView.setEnabled(true);
    }
}
